// Stand-in for AndroidX's gesture detector holder: a holds the GestureDetector that touches are fed to.
package androidx.recyclerview.widget;

import android.view.GestureDetector;

public final class f0_2 {
    public GestureDetector a;

    // The two ints (kind, flags) select nothing for a gesture detector holder.
    public f0_2(int kind, int flags) {
    }
}
