// Stand-in for AppCompat's MenuBuilder: a framework menu whose selections and mode changes go to callback.
package menu;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {
    public MenuCallback callback;

    public MenuModel(Context context) {
        super(context);
        setCallback(new Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return callback != null && callback.onItemSelected(MenuModel.this, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                if (callback != null) {
                    callback.onModeChange(MenuModel.this);
                }
            }
        });
    }
}
