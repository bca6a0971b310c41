// Stand-in for Play services Wallet's API key.
package wallet;

public final class WalletApis {
    public static final WalletApis API = new WalletApis();
}
