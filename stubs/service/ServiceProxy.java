// Stand-in for a Play services service proxy: a binder and the descriptor the service enforces.
package service;

import android.os.IBinder;

import com.google.android.gms.internal.ads.va_2;

public final class ServiceProxy extends va_2 {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
