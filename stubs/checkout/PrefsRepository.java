// Stand-in for Stripe's payment sheet preferences repository: keeps its values in the context's preferences.
package checkout;

import android.content.Context;

public final class PrefsRepository {
    public final Context context;

    public PrefsRepository(Context context) {
        this.context = context;
    }
}
