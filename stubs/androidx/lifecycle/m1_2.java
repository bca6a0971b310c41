// Stand-in for AndroidX's saved-state-handles view model: one per view model store owner.
package androidx.lifecycle;

public final class m1_2 {
    public static m1_2 e(c2_2 owner) {
        return (m1_2) owner.getViewModelStore().computeIfAbsent(m1_2.class.getName(), key -> new m1_2());
    }
}
