// Stand-in for AndroidX ViewModelProvider: an owner's view model of a class, made once by the factory.
package viewmodels;

import androidx.lifecycle.c2_2;
import androidx.lifecycle.x1_2;

public final class ViewModelLookup {
    private final c2_2 owner;
    private final x1_2 factory;

    public ViewModelLookup(c2_2 owner, x1_2 factory) {
        this.owner = owner;
        this.factory = factory;
    }

    public <T> T get(Class<T> modelClass) {
        return modelClass.cast(owner.getViewModelStore().computeIfAbsent(modelClass.getName(), key -> factory.create(modelClass)));
    }
}
