package com.solretix.http;

import android.view.View;

public final class ToggleHandler {
    public int state;
    public final View view;

    public ToggleHandler(View view) {
        this.view = view;
    }

    // Shows the state on the view: activated while the state is 1.
    public static void refresh(ToggleHandler handler) {
        handler.view.setActivated(handler.state == 1);
    }
}
