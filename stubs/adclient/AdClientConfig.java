// Stand-in for the ads client configuration: the flag values by key, with their defaults.
package adclient;

import com.google.android.gms.internal.ads.df_2;

import java.util.HashMap;

public final class AdClientConfig {
    public static final AdClientConfig shared = new AdClientConfig();

    public final HashMap<String, Object> flags = new HashMap<>();

    private AdClientConfig() {
        flags.put(df_2.x9, false);
        flags.put(df_2.H9, false);
    }
}
