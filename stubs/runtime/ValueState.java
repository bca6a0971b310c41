// Stand-in for Compose's MutableState: a value whose reads are recorded and whose changes are told to the observers of those reads.
package runtime;

import java.util.ArrayList;
import java.util.List;

public final class ValueState {
    private Object value;
    final List<Runnable> onChange = new ArrayList<>();

    public ValueState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        ReadObserver.recordRead(this);
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        List<Runnable> observers = new ArrayList<>(onChange);
        onChange.clear();
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
