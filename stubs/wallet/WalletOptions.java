// Stand-in for Play services Wallet options: the environment taken from the builder.
package wallet;

import com.google.android.gms.internal.ads.MultiTypeHolder;

public final class WalletOptions {
    public final int environment;

    public WalletOptions(MultiTypeHolder builder) {
        this.environment = builder.environment;
    }
}
