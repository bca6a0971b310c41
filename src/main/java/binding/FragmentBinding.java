package binding;

import android.view.View;

/**
 * The views of a fragment, reached through its root
 */
public final class FragmentBinding {

    public final View root;

    public FragmentBinding(View root) {
        this.root = root;
    }
}
