// Stand-in for the ads telemetry session: its recorder keeps each timed call and error.
package telemetry;

import java.util.ArrayList;
import java.util.List;

public final class TelemetrySession {
    public final Recorder recorder = new Recorder();

    public static final class Recorder {
        public final List<String> entries = new ArrayList<>();

        public void record(int code, long durationMillis) {
            entries.add(code + " in " + durationMillis + " ms");
        }

        public void recordError(int code, long durationMillis, String requestId, Throwable cause, String message) {
            entries.add(code + " failed in " + durationMillis + " ms: " + message);
        }
    }
}
