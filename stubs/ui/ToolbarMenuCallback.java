// Stand-in for AppCompat's toolbar action bar menu callback: the action bar's toolbar and the window callback.
package ui;

import android.view.Window;
import android.widget.Toolbar;

public final class ToolbarMenuCallback {
    public final ActionBar actionBar;
    public final Window.Callback windowCallback;

    public ToolbarMenuCallback(Toolbar toolbar, Window.Callback windowCallback) {
        this.actionBar = new ActionBar(toolbar);
        this.windowCallback = windowCallback;
    }

    public static final class ActionBar {
        public final Toolbar toolbar;

        ActionBar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
