// Stand-in for AndroidX FragmentNavigator: shows a destination's fragment in the container.
package navigators;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import navigation.NavDestination;
import navigation.Navigator;

public final class FragmentDestinationNavigator implements Navigator {
    private final Context context;
    private final FragmentManager fragmentManager;
    public final int containerId;

    public FragmentDestinationNavigator(Context context, FragmentManager fragmentManager, int containerId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public String getName() {
        return "fragment";
    }

    @Override
    public void navigate(NavDestination destination, Bundle args) {
        // No back stack entry and no saved-state check here; FragmentNavigator has both.
        fragmentManager.beginTransaction()
                .replace(containerId, Fragment.instantiate(context, destination.className, args))
                .commitNow();
    }
}
