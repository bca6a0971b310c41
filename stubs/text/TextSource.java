// Stand-in for Stripe's resolvable text: a string resource with its format arguments.
package text;

import android.content.Context;

public final class TextSource {
    private final Context context;
    private final int resId;
    private final Object[] args;

    public TextSource(Context context, int resId, Object... args) {
        this.context = context;
        this.resId = resId;
        this.args = args;
    }

    public String resolve() {
        return context.getString(resId, args);
    }
}
