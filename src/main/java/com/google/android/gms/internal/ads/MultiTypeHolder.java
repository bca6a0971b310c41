package com.google.android.gms.internal.ads;

/**
 * A small holder whose use depends on its kind. Kind 1: the wallet options builder (the Google Pay environment).
 * Kind 2: the subscription status: its id, the user's id and whether it is active.
 */
public final class MultiTypeHolder {
    public final int kind;
    public int environment;
    public int id;
    public int userId;
    public boolean active;

    public MultiTypeHolder(int kind) {
        this.kind = kind;
    }

    public MultiTypeHolder setEnvironment(int environment) {
        this.environment = environment;
        return this;
    }
}
