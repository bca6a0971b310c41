// Stand-in for the analytics event logger interface.
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String appId, Bundle bundle);
}
