// Stand-in for AndroidX Navigator: shows destinations of one kind (its graph tag name).
package navigation;

import android.os.Bundle;

public interface Navigator {
    String getName();

    void navigate(NavDestination destination, Bundle args);
}
