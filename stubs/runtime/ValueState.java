// Stand-in for Compose's MutableState: a value whose reads are recorded and whose changes are told to the observers of those reads.
package runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ValueState {
    private Object value;
    /** One observer for each scope that read this state. */
    final Map<Object, Runnable> onChange = new HashMap<>();

    public ValueState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        ReadObserver.recordRead(this);
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        List<Runnable> observers = new ArrayList<>(onChange.values());
        onChange.clear();
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
