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
        LoadingActivity loadingActivity = this.activity;
        // Hide the loading view and make the window touchable again.
        LoadingActivity.getLoadingView(loadingActivity).setVisibility(View.GONE);
        loadingActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
