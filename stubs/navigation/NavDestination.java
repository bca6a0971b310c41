// Stand-in for AndroidX NavDestination: a graph entry with its class, navigator, argument defaults and actions.
package navigation;

import android.os.Bundle;
import android.util.SparseIntArray;

public class NavDestination {
    public int id;
    public String className;
    public Navigator navigator;
    public final Bundle defaultArguments = new Bundle();
    // Action id to destination id.
    public final SparseIntArray actions = new SparseIntArray();
}
