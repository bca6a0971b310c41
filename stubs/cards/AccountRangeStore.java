// Stand-in for Stripe's card account range store: keeps its ranges in the context's preferences.
package cards;

import android.content.Context;

public final class AccountRangeStore {
    public final Context context;

    public AccountRangeStore(Context context) {
        this.context = context;
    }
}
