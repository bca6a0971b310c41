// Stand-in for AndroidX RecyclerView's item gesture listener: the gestures a touch helper reacts to.
package androidx.recyclerview.widget;

import android.view.GestureDetector;

public class w_2 extends GestureDetector.SimpleOnGestureListener {
}
