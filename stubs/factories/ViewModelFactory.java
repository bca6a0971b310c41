// Stand-in for a view model factory: makes a view model through its constructor that takes the given argument.
package factories;

import androidx.lifecycle.x1_2;

import java.lang.reflect.Constructor;

public class ViewModelFactory implements x1_2 {
    private final Object argument;

    public ViewModelFactory(Object argument) {
        this.argument = argument;
    }

    @Override
    public <T> T create(Class<T> modelClass) {
        for (Constructor<?> constructor : modelClass.getConstructors()) {
            if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(argument)) {
                try {
                    return modelClass.cast(constructor.newInstance(argument));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("Cannot create an instance of " + modelClass);
    }
}
