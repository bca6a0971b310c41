// Stand-in for AppCompat's menu callback: a menu item was selected, or the menu's mode changed.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onItemSelected(MenuModel menu, MenuItem menuItem);

    void onModeChange(MenuModel menu);
}
