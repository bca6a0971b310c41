// Stand-in for AndroidX SavedStateRegistry: providers save their state by key, restored state is read once.
package androidx.savedstate;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateRegistry {
    public interface SavedStateProvider {
        Bundle saveState();
    }

    private final Map<String, SavedStateProvider> providers = new LinkedHashMap<>();
    private Bundle restored;

    public Bundle consumeRestoredStateForKey(String key) {
        if (restored == null) {
            return null;
        }
        Bundle state = restored.getBundle(key);
        restored.remove(key);
        return state;
    }

    /**
     * A duplicate key replaces the earlier provider, whereas AndroidX throws
     * IllegalArgumentException.
     */
    public void registerSavedStateProvider(String key, SavedStateProvider provider) {
        providers.put(key, provider);
    }

    public void performRestore(Bundle savedState) {
        restored = savedState;
    }

    public Bundle performSave() {
        Bundle out = new Bundle();
        for (Map.Entry<String, SavedStateProvider> entry : providers.entrySet()) {
            out.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        return out;
    }
}
