/*
 * Feeds observed value changes into PayPalSnappingRecyclerView handlers. The action code picks
 * both the handler and the type the incoming value is cast to: payment processors, one of two
 * Boolean flags, or a contingency event model.
 */
package com.paypal.pyplcheckout.home.view.customviews;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.model.PaymentProcessors;

// Passes a changed value to the view handler picked by action.
public final class SnappingRecyclerViewObserver implements Observer {

    public final PayPalSnappingRecyclerView view;
    public final int action;

    public SnappingRecyclerViewObserver(PayPalSnappingRecyclerView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onChanged(Object changedData) {
        // Because the cast comes before the call, a value whose type does not fit this action
        // throws ClassCastException. Codes above 2 or below 0 all expect a ContingencyEventsModel.
        switch (action) {
            case 0:
                PayPalSnappingRecyclerView.onPaymentProcessorsChanged(view, (PaymentProcessors) changedData);
                break;
            case 1:
                PayPalSnappingRecyclerView.onFirstFlagChanged(view, (Boolean) changedData);
                break;
            case 2:
                PayPalSnappingRecyclerView.onSecondFlagChanged(view, (Boolean) changedData);
                break;
            default:
                PayPalSnappingRecyclerView.onContingencyEventChanged(view, (ContingencyEventsModel) changedData);
        }
    }
}
