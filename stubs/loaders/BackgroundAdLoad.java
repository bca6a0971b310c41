// Stand-in for the ads background load task: starts the load where the executor runs it.
package loaders;

import android.content.Context;

import com.google.android.gms.internal.ads.mo;

import adclient.LoadListener;
import adrequest.AdRequestSpec;
import adrequest.AdUnit;

public final class BackgroundAdLoad implements Runnable {
    private final Context context;
    private final AdUnit adUnit;
    private final AdRequestSpec request;
    private final LoadListener listener;

    public BackgroundAdLoad(Context context, AdUnit adUnit, AdRequestSpec request, LoadListener listener) {
        this.context = context;
        this.adUnit = adUnit;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        new mo(context, adUnit, request.params, null, 0).Q(listener);
    }
}
