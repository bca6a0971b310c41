// Stand-in for a Play services ads flag: a value with its default, read through m().
package com.google.android.gms.internal.ads;

public final class ag_2 {
    // Whether ad loads may be handed to a background executor.
    public static final ag_2 j = new ag_2(false);

    public Object value;

    public ag_2(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
