// Stand-in for the Play services popup menu: a list popup over an anchor view showing a menu inflated from
// a menu resource; its menu callback is a MultiTypeHandler, which reads J, the item click listener.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.MultiTypeHandler;
import menu.MenuModel;
import widget.ItemClickListener;

public final class il0 {
    public final MenuModel menu;
    public final ListPopupWindow window;
    public ItemClickListener J;

    public il0(Context context, View anchor, int menuRes) {
        menu = new MenuModel(context);
        new MenuInflater(context).inflate(menuRes, menu);
        menu.callback = new MultiTypeHandler(0, this);
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle());
        }
        window = new ListPopupWindow(context);
        window.setAnchorView(anchor);
        window.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        window.setOnItemClickListener((parent, view, position, id) -> {
            window.dismiss();
            menu.performItemAction(menu.getItem(position), 0);
        });
    }

    public void show() {
        window.show();
    }
}
