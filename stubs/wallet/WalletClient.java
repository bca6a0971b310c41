// Stand-in for the Play services Wallet payments client: holds what it was made with; no Google Pay service runs here.
package wallet;

import android.content.Context;

import playservices.ApiSettings;

public final class WalletClient {
    public final Context context;
    public final WalletApis api;
    public final WalletOptions options;
    public final ApiSettings settings;

    public WalletClient(Context context, WalletApis api, WalletOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
