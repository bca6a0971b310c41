/*
 * Wraps a fragment's root view in a new FragmentBinding on each call.
 */
package helpers;

import android.view.View;

import binding.FragmentBinding;

public final class BindingHelper {

    public static FragmentBinding bind(View view) {
        return new FragmentBinding(view);
    }
}
