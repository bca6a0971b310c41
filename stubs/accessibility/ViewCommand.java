// Stand-in for AndroidX's accessibility view command: an action performed on a view.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
