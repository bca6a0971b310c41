// Stand-in for AndroidX NavigatorProvider: the navigators by name.
package navigation;

import java.util.HashMap;

public final class NavigatorProvider extends HashMap<String, Navigator> {
    public void addNavigator(Navigator navigator) {
        put(navigator.getName(), navigator);
    }
}
