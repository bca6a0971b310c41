package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among the children of a layout's root (the root itself is not matched).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findView(int id, View root) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View view = group.getChildAt(i).findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }
}
