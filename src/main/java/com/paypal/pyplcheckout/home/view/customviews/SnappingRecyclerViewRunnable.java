/*
 * Wraps one of two PayPalSnappingRecyclerView tasks as a Runnable, so it can be handed to anything
 * that takes a Runnable and run later against the stored view.
 */
package com.paypal.pyplcheckout.home.view.customviews;

// Runs the view task picked by action.
public final class SnappingRecyclerViewRunnable implements Runnable {

    public final PayPalSnappingRecyclerView view;
    public final int action;

    public SnappingRecyclerViewRunnable(PayPalSnappingRecyclerView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        // Only code 0 picks the first task; every other value runs the second.
        switch (action) {
            case 0:
                PayPalSnappingRecyclerView.runFirstTask(view);
                break;
            default:
                PayPalSnappingRecyclerView.runSecondTask(view);
        }
    }
}
