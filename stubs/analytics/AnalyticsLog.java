// Stand-in for the analytics log: its error channel keeps and logs what is written to it.
package analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsLog {
    public final Channel errors = new Channel();

    public static final class Channel {
        public final List<String> entries = new ArrayList<>();

        public void write(String tag, String message) {
            entries.add(tag + ": " + message);
            Log.e("Analytics", tag + ": " + message);
        }
    }
}
