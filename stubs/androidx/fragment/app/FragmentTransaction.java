// Stand-in for AndroidX FragmentTransaction: the replace-into-container path, run at once.
package androidx.fragment.app;

public class FragmentTransaction {
    private final FragmentManager manager;
    private int containerId;
    private Fragment fragment;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * A zero container id is accepted here, whereas AndroidX throws IllegalArgumentException.
     */
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        this.containerId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    public void commitNow() {
        manager.replace(containerId, fragment);
    }
}
