package com.solretix.http;

import android.view.View;
import android.view.WindowManager;

public final class HideViewTask implements Runnable {

    public final LoadingActivity activity;

    public HideViewTask(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // This touches views and window flags, so it must run on the thread that owns the
        // activity's views.
        // Hide the loading view and make the window touchable again.
        LoadingActivity.getLoadingView(activity).setVisibility(View.GONE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
