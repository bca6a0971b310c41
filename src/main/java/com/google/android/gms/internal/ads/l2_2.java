package com.google.android.gms.internal.ads;

/**
 * A small holder whose use depends on its kind. Kind 1: the wallet options builder (the Google Pay environment).
 * Kind 2: the subscription status (a its id, b the user's id, c whether it is active).
 */
public final class l2_2 {
    public final int kind;
    public int environment;
    public int a;
    public int b;
    public boolean c;

    public l2_2(int kind) {
        this.kind = kind;
    }

    public l2_2 a(int environment) {
        this.environment = environment;
        return this;
    }
}
