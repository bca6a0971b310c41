// Stand-in for AndroidX ViewModelProvider.Factory: makes a view model of a class.
package androidx.lifecycle;

public interface x1_2 {
    <T> T create(Class<T> modelClass);
}
