// Stand-in for AndroidX ViewModelStoreOwner: something that keeps view models.
package androidx.lifecycle;

public interface c2_2 {
    ViewModelStore getViewModelStore();
}
