// Stand-in for AppCompat's menu presenter callback: a menu closed, or a submenu opened.
package menu;

public interface PresenterCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuModel subMenu);
}
