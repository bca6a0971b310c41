// Stand-in for AndroidX NavHostController: a NavController owned by a host fragment that tells its listeners of each change.
package navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.List;

import app.lambdas.DispatchingFunction0;

public class HostNavigationController extends NavigationController {
    public final List<Runnable> destinationChangedListeners = new ArrayList<>();
    private Fragment lifecycleOwner;
    private ViewModelStore viewModelStore;

    public HostNavigationController(Context context, int flags) {
        super(context);
        onStateChanged = new DispatchingFunction0(6, this);
    }

    /**
     * The owner is only stored here; NavHostController also observes its lifecycle.
     */
    public void setLifecycleOwner(Fragment owner) {
        lifecycleOwner = owner;
    }

    public void setViewModelStore(ViewModelStore store) {
        viewModelStore = store;
    }

    public void update() {
        for (Runnable listener : destinationChangedListeners) {
            listener.run();
        }
    }
}
