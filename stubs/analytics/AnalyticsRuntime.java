// Stand-in for the analytics runtime: holds its log, which must exist before it is written to.
package analytics;

public final class AnalyticsRuntime {
    public final AnalyticsLog log;

    public AnalyticsRuntime(AnalyticsLog log) {
        this.log = log;
    }

    public static void checkInitialized(AnalyticsLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
