// Stand-in for the Play services ads flag keys; a(Context) applies the values stored for this app.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import adclient.AdClientConfig;

public final class df_2 {
    public static final String x9 = "gads:background_load:enabled";
    public static final String H9 = "gads:overlay:ignore_id";

    public static void a(Context context) {
        SharedPreferences stored = context.getSharedPreferences("gads_flags", Context.MODE_PRIVATE);
        for (String key : new String[] {x9, H9}) {
            AdClientConfig.shared.flags.put(key, stored.getBoolean(key, (Boolean) AdClientConfig.shared.flags.get(key)));
        }
    }
}
