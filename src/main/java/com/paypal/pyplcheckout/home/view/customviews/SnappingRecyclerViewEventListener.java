/*
 * Routes events for PayPalSnappingRecyclerView to one of five static handlers, chosen by an action
 * code fixed at construction. The view is stored alongside the code and is handed to the handler,
 * together with the event type and result data, on every call.
 */
package com.paypal.pyplcheckout.home.view.customviews;

import com.paypal.pyplcheckout.events.EventListener;
import com.paypal.pyplcheckout.events.EventType;
import com.paypal.pyplcheckout.events.ResultData;

// Routes an event to the view handler picked by action.
public final class SnappingRecyclerViewEventListener implements EventListener {

    public final PayPalSnappingRecyclerView view;
    /**
     * Codes 0 to 3 pick the first four handlers. Any other value, for instance 4 or -1, reaches
     * the fifth through the default branch.
     */
    public final int action;

    public SnappingRecyclerViewEventListener(PayPalSnappingRecyclerView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onEvent(EventType eventType, ResultData resultData) {
        switch (action) {
            case 0:
                PayPalSnappingRecyclerView.onFirstEvent(view, eventType, resultData);
                break;
            case 1:
                PayPalSnappingRecyclerView.onSecondEvent(view, eventType, resultData);
                break;
            case 2:
                PayPalSnappingRecyclerView.onThirdEvent(view, eventType, resultData);
                break;
            case 3:
                PayPalSnappingRecyclerView.onFourthEvent(view, eventType, resultData);
                break;
            default:
                PayPalSnappingRecyclerView.onFifthEvent(view, eventType, resultData);
        }
    }
}
