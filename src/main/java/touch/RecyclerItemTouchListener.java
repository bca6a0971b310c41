/*
 * Watches touches passing through a RecyclerView and, when a gesture completes as a single tap
 * over a row, reports that row's view and adapter position to the RecyclerClickListener; no event
 * is ever consumed.
 */
package touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerClickListener;

/**
 * Turns a tap on a list row into a click of that row's position
 */
public final class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemTouchListener(Context context, RecyclerClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Only tap-up answers true, so the detector's onTouchEvent is true for a completed
                // tap and false for down, scroll or fling events.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child != null && gestureDetector.onTouchEvent(event)) {
            // The position can be RecyclerView.NO_POSITION while the row is being removed.
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        return false;
    }
}
