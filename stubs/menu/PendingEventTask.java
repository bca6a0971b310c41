// Stand-in for the analytics pending event: records the event with the logger's recorder when run.
package menu;

import android.os.Bundle;

import analytics.EventRecorder;

import app.dispatch.MultiTypeHandler;

public final class PendingEventTask implements Runnable {
    private final MultiTypeHandler logger;
    private final String appId;
    private final Bundle bundle;

    public PendingEventTask(MultiTypeHandler logger, String appId, Bundle bundle) {
        this.logger = logger;
        this.appId = appId;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        ((EventRecorder) logger.target).record(appId, bundle);
    }
}
