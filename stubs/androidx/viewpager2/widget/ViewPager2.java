// Stand-in for AndroidX ViewPager2: its child views are the pages, and only the current one shows.
package androidx.viewpager2.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
    // User input enabled.
    public boolean W = true;
    private int currentItem;

    public ViewPager2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    // Moves to item, kept within the pages there are; the move is not animated here.
    public void b(int item, boolean smoothScroll) {
        currentItem = Math.max(0, Math.min(item, getChildCount() - 1));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == currentItem ? VISIBLE : GONE);
        }
    }
}
