// Stand-in for AndroidX NavHostFragment: hosts a navigation controller and shows its destinations in its own container view.
package androidx.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import app.lambdas.DispatchingFunction0;
import gr.zallatro.wayoflife.R;
import navigation.HostNavigationController;
import navigation.NavigationController;

public class NavHostFragment extends Fragment {
    public int graphId;
    private HostNavigationController navController;

    public static NavHostFragment create(int graphResId, Bundle startDestinationArgs) {
        Bundle args = new Bundle();
        args.putInt("android-support-nav:fragment:graphId", graphResId);
        args.putBundle("android-support-nav:fragment:startDestinationArgs", startDestinationArgs);
        NavHostFragment fragment = new NavHostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static NavigationController findNavController(Fragment fragment) {
        // Only the parent fragment chain is searched, whereas AndroidX also checks the fragment's
        // view and a dialog fragment's window.
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) {
                return ((NavHostFragment) f).getNavController();
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    public HostNavigationController getNavController() {
        return navController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = (HostNavigationController) new DispatchingFunction0(7, this).invoke();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentContainerView view = new FragmentContainerView(inflater.getContext());
        view.setId(getId() == 0 || getId() == View.NO_ID ? R.id.nav_host_fragment_container : getId());
        return view;
    }
}
