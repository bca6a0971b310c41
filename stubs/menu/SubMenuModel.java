// Stand-in for AppCompat's SubMenuBuilder: a menu opened from an item of its parent menu.
package menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public final class SubMenuModel extends MenuModel {
    public final MenuModel parent;
    public final Item parentItem;

    public SubMenuModel(Context context, MenuModel parent, int parentItemId) {
        super(context);
        this.parent = parent;
        this.parentItem = new Item(parentItemId);
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parent.getRootMenu();
    }

    public static final class Item {
        public final int itemId;

        Item(int itemId) {
            this.itemId = itemId;
        }
    }
}
