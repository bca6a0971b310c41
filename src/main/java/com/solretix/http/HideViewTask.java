package com.solretix.http;

public final class HideViewTask implements Runnable {

    public final LoadingActivity activity;

    public HideViewTask(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // This touches views and window flags, so it must run on the thread that owns the
        // activity's views.
        LoadingActivity loadingActivity = this.activity;
        // Hide the loading view (GONE) and make the window touchable again (FLAG_NOT_TOUCHABLE).
        LoadingActivity.getLoadingView(loadingActivity).setVisibility(8);
        loadingActivity.getWindow().clearFlags(16);
    }
}
