// Stand-in for PayPal checkout's snapping recycler view: only its listener types are used.
package com.paypal.pyplcheckout.home.view.customviews;

import android.view.View;

public class SnappingRecyclerView {
    public interface OnViewDismissedListener {
        void onDismissed(View view, int index);
    }

    public interface OnViewSelectedListener {
        void onSelected(View view, int index);
    }

    public interface OnSmoothScrollByListener {
        void onCompleted();
    }
}
