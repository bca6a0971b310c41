// Stand-in for AndroidX NavController: shows a graph's destinations through their navigators and keeps the back stack.
package navigation;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import app.lambdas.DispatchingFunction0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class NavigationController {
    private static final String IDS = "android-support-nav:controller:backStackIds";
    private static final String ARGS = "android-support-nav:controller:backStackArgs";
    public final Context context;
    public final NavigatorProvider navigatorProvider = new NavigatorProvider();
    @SuppressWarnings("unchecked")
    public final Lazy<GraphInflater> navInflaterLazy = (Lazy<GraphInflater>) (Lazy<?>) LazyKt.lazy(new DispatchingFunction0(5, this));
    Function0<?> onStateChanged;
    private NavGraph graph;
    private ArrayList<Integer> ids = new ArrayList<>();
    private ArrayList<Bundle> args = new ArrayList<>();

    public NavigationController(Context context) {
        this.context = context;
    }

    // A restored back stack is shown again; else the start destination is shown with the given arguments.
    public void setGraph(NavGraph graph, Bundle startDestinationArgs) {
        this.graph = graph;
        if (ids.isEmpty()) {
            navigate(graph.startDestination, startDestinationArgs, null);
        } else {
            show(getCurrentDestination(), args.get(args.size() - 1));
        }
    }

    // Follows an action of the current destination or of the graph, else goes to the destination with that id.
    public void navigate(int resId, Bundle arguments, Object navOptions) {
        // navOptions is ignored here, whereas NavController applies its popUpTo and single-top
        // options.
        NavDestination current = getCurrentDestination();
        int id = current == null ? 0 : current.actions.get(resId);
        if (id == 0) {
            id = graph.actions.get(resId, resId);
        }
        // An id with no destination gives null here, so the next line throws NullPointerException;
        // NavController throws IllegalArgumentException.
        NavDestination destination = graph.destinations.get(id);
        Bundle merged = new Bundle(destination.defaultArguments);
        if (arguments != null) {
            merged.putAll(arguments);
        }
        ids.add(id);
        args.add(merged);
        show(destination, merged);
    }

    private void show(NavDestination destination, Bundle arguments) {
        destination.navigator.navigate(destination, arguments);
        if (onStateChanged != null) {
            onStateChanged.invoke();
        }
    }

    public NavDestination getCurrentDestination() {
        return graph == null || ids.isEmpty() ? null : graph.destinations.get(ids.get(ids.size() - 1));
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putIntegerArrayList(IDS, ids);
        state.putParcelableArrayList(ARGS, args);
        return state;
    }

    public void restoreState(Bundle state) {
        // A null state throws here, whereas NavController ignores it.
        ids = state.getIntegerArrayList(IDS);
        args = state.getParcelableArrayList(ARGS);
    }
}
