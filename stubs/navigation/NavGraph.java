// Stand-in for AndroidX NavGraph: destinations by id, a start destination and the graph's own actions.
package navigation;

import android.util.SparseArray;

public final class NavGraph extends NavDestination {
    public int startDestination;
    public final SparseArray<NavDestination> destinations = new SparseArray<>();
}
