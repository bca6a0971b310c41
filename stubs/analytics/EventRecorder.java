// Stand-in for the analytics event recorder: events are recorded on its scheduler (the main looper).
package analytics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class EventRecorder {
    public final AnalyticsRuntime runtime;
    public final List<String> events = new ArrayList<>();
    private final Handler scheduler = new Handler(Looper.getMainLooper());

    public EventRecorder(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }

    public Handler getScheduler() {
        return scheduler;
    }

    public void record(String appId, Bundle bundle) {
        events.add(appId + " " + bundle);
    }
}
