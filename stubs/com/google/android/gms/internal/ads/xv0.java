// Stand-in for the Play services ads telemetry callback: a timed call finished, or failed.
package com.google.android.gms.internal.ads;

public interface xv0 {
    void e(int code, long startMillis);

    void t(String message, int code, long startMillis);
}
