// Stand-in for Stripe's payment sheet controller: reset drops the selection, refresh reloads the options.
package checkout;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SheetController {
    private final Function0<List<?>> source;
    public List<?> options;
    public Object selection;

    public SheetController(Function0<List<?>> source) {
        this.source = source;
    }

    public void reset() {
        selection = null;
    }

    public void refresh() {
        options = source.invoke();
    }
}
