// Stand-in for Kotlin's NotImplementedError as the ads code throws it.
package com.google.android.gms.internal.ads;

public final class t21 extends Error {
    public t21(String message) {
        super(message);
    }
}
