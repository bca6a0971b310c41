// Stand-in for the ads overlay controller: the overlay's state and the listeners its events go to.
package overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public final class OverlayController {
    public String overlayId;
    public Object overlayState;
    public boolean active;
    public final List<BiConsumer<String, Map>> listeners = new ArrayList<>();

    public void notifyListeners(String event, Map params) {
        for (BiConsumer<String, Map> listener : listeners) {
            listener.accept(event, params);
        }
    }
}
