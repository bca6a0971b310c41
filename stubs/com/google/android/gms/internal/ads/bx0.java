// Stand-in for a Play services ads overlay event: its code and the overlay id.
package com.google.android.gms.internal.ads;

public final class bx0 {
    public final int a;
    public final String b;

    public bx0(int code, String overlayId) {
        this.a = code;
        this.b = overlayId;
    }
}
