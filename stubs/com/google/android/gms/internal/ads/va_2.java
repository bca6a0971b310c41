// Stand-in for the Play services binder proxy base: the remote binder and its interface descriptor.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class va_2 {
    public final IBinder t;
    public final String H;

    public va_2(IBinder remote, String descriptor) {
        this.t = remote;
        this.H = descriptor;
    }
}
