// Stand-in for AndroidX DialogFragmentNavigator: shows a destination's DialogFragment.
package navigators;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import navigation.NavDestination;
import navigation.Navigator;

public final class DialogDestinationNavigator implements Navigator {
    private final Context context;
    private final FragmentManager fragmentManager;

    public DialogDestinationNavigator(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public String getName() {
        return "dialog";
    }

    /**
     * No check for a manager that has saved its state; DialogFragmentNavigator skips the call
     * then.
     */
    @Override
    public void navigate(NavDestination destination, Bundle args) {
        ((DialogFragment) Fragment.instantiate(context, destination.className, args))
                .show(fragmentManager, "dialog-" + destination.id);
    }
}
