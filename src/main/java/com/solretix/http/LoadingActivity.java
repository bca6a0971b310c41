package com.solretix.http;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

public class LoadingActivity extends Activity {
    private ProgressBar loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingView = new ProgressBar(this);
        setContentView(loadingView);
        // Touches are blocked while the loading view shows.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    // Loading has ended: hide the loading view and accept touches again.
    public void onLoadingFinished() {
        loadingView.post(new HideViewTask(this));
    }

    public static View getLoadingView(LoadingActivity activity) {
        return activity.loadingView;
    }
}
