// Stand-in for AndroidX FragmentManager: adds and replaces fragments in containers and drives their lifecycle.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    final Fragment parent;
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).id == id) {
                return fragments.get(i);
            }
        }
        return null;
    }

    // Puts the fragment into the container with this id (0: none), removing the one there before.
    void replace(int containerId, Fragment fragment) {
        Fragment old = containerId == 0 ? null : findFragmentById(containerId);
        if (old != null) {
            fragments.remove(old);
            if (old.view != null) {
                // The replaced fragment only loses its view, whereas AndroidX would also take it
                // through onDestroy and onDetach.
                old.onDestroyView();
                ((ViewGroup) old.view.getParent()).removeView(old.view);
                old.view = null;
            }
        }
        fragment.activity = activity;
        fragment.manager = this;
        fragment.id = containerId;
        fragments.add(fragment);
        fragment.onAttach(activity);
        fragment.onCreate(null);
        if (containerId != 0) {
            createView(fragment);
        }
    }

    // Gives views to the fragments waiting for their host's view.
    void dispatchViewCreated() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragment.view == null && fragment.id != 0) {
                createView(fragment);
            }
        }
    }

    private void createView(Fragment fragment) {
        View root = parent == null ? activity.getWindow().getDecorView() : parent.view;
        ViewGroup container = root == null ? null : root.findViewById(fragment.id);
        // A container id with no view is skipped silently, and dispatchViewCreated may add the
        // view later, whereas AndroidX throws IllegalArgumentException for it.
        if (container == null) {
            return;
        }
        fragment.view = fragment.onCreateView(fragment.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
            fragment.onViewCreated(fragment.view, null);
            if (fragment.childManager != null) {
                fragment.childManager.dispatchViewCreated();
            }
        }
    }
}
