/*
 * Gives ShippingView a single EventListener type that can route to any of ten static event
 * handlers. Each instance is bound to one view and one action code when built. onEvent switches on
 * that code and hands the view, event type and result data to the matching handler. Nothing is
 * stored between calls, so one instance can receive repeated events.
 */
package com.paypal.pyplcheckout.home.view.customviews;

import com.paypal.pyplcheckout.events.EventListener;
import com.paypal.pyplcheckout.events.EventType;
import com.paypal.pyplcheckout.events.ResultData;

// Routes an event to the view handler picked by action.
public final class ShippingViewEventListener implements EventListener {

    public final ShippingView view;
    /**
     * Values 0 to 8 select a specific handler. Any other value, for example 9 or 42, selects the
     * tenth handler through the default branch, so an out-of-range code does not throw.
     */
    public final int action;

    public ShippingViewEventListener(ShippingView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onEvent(EventType eventType, ResultData resultData) {
        switch (action) {
            case 0:
                ShippingView.onFirstEvent(view, eventType, resultData);
                break;
            case 1:
                ShippingView.onSecondEvent(view, eventType, resultData);
                break;
            case 2:
                ShippingView.onThirdEvent(view, eventType, resultData);
                break;
            case 3:
                ShippingView.onFourthEvent(view, eventType, resultData);
                break;
            case 4:
                ShippingView.onFifthEvent(view, eventType, resultData);
                break;
            case 5:
                ShippingView.onSixthEvent(view, eventType, resultData);
                break;
            case 6:
                ShippingView.onSeventhEvent(view, eventType, resultData);
                break;
            case 7:
                ShippingView.onEighthEvent(view, eventType, resultData);
                break;
            case 8:
                ShippingView.onNinthEvent(view, eventType, resultData);
                break;
            default:
                ShippingView.onTenthEvent(view, eventType, resultData);
        }
    }
}
