// Stand-in for Play services Wallet options: the environment taken from the builder.
package wallet;

import com.google.android.gms.internal.ads.l2_2;

public final class WalletOptions {
    public final int environment;

    public WalletOptions(l2_2 builder) {
        this.environment = builder.environment;
    }
}
