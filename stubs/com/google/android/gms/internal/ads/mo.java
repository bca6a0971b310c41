// Stand-in for the Play services ad loader: there is no ad server, so a load reports no fill to its listener.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import adclient.LoadListener;
import adrequest.AdUnit;

public final class mo {
    public static final int NO_FILL = 3;

    private final AdUnit adUnit;
    private final Bundle params;

    // The last two arguments (extras, attempt) change nothing without an ad server.
    public mo(Context context, AdUnit adUnit, Bundle params, Object extras, int attempt) {
        this.adUnit = adUnit;
        this.params = params;
    }

    public void Q(LoadListener listener) {
        listener.onAdFailedToLoad(adUnit, params, NO_FILL);
    }
}
