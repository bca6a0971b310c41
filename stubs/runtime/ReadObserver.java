// Stand-in for Compose's SnapshotStateObserver: runs a block, and when a state it read changes, calls back for its scope.
package runtime;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReadObserver {
    private static final ThreadLocal<List<ValueState>> reads = new ThreadLocal<>();

    static void recordRead(ValueState state) {
        List<ValueState> list = reads.get();
        if (list != null && !list.contains(state)) {
            list.add(state);
        }
    }

    public <T> void observeReads(T scope, Function1<? super T, Unit> onValueChangedForScope, Function0<Unit> block) {
        List<ValueState> outer = reads.get();
        List<ValueState> read = new ArrayList<>();
        reads.set(read);
        try {
            block.invoke();
        } finally {
            reads.set(outer);
        }
        for (ValueState state : read) {
            // The callback runs synchronously on the next set, whereas SnapshotStateObserver needs
            // start() and notifies after snapshots apply.
            state.onChange.put(scope, () -> onValueChangedForScope.invoke(scope));
        }
    }
}
