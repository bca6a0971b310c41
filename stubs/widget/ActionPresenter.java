// Stand-in for AppCompat's action menu presenter: its menu, the submenu it opened and its callback.
package widget;

import menu.MenuModel;
import menu.PresenterCallback;

public final class ActionPresenter {
    public final MenuModel menu;
    public PresenterCallback callback;
    public int openSubMenuId;

    public ActionPresenter(MenuModel menu, PresenterCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
