/*
 * Adapts the EventListener interface to three unrelated static handlers, so one class can act as
 * the listener for several call sites. The constructor fixes an action code and two untyped
 * objects. Each onEvent call casts those objects to the types the chosen handler expects, then
 * forwards the event type and result data unchanged.
 */
package com.paypal.pyplcheckout.home.view.customviews;

import com.paypal.pyplcheckout.events.EventListener;
import com.paypal.pyplcheckout.events.EventType;
import com.paypal.pyplcheckout.events.ResultData;
import com.paypal.pyplcheckout.flavorfirebasedb.RealTimeDB;
import com.paypal.pyplcheckout.services.callbacks.FirebaseTokenCallback;
import com.paypal.pyplcheckout.utils.PYPLCheckoutUtils;

import java.util.HashMap;

// Routes an event to the handler picked by action, passing target and extra along.
public final class ForwardingEventListener implements EventListener {

    /**
     * Held as Object, so its real type must match the action. onEvent casts it, and a mismatch
     * throws ClassCastException only when an event arrives, not at construction.
     */
    public final Object target;
    public final Object extra;
    public final int action;

    public ForwardingEventListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onEvent(EventType eventType, ResultData resultData) {
        switch (action) {
            case 0:
                ShippingView.onEventWithCallback((ShippingView) target, (uj.a_2) extra, eventType, resultData);
                break;
            case 1:
                FirebaseTokenCallback.onRealTimeDbEvent((FirebaseTokenCallback) target, (RealTimeDB) extra,
                        eventType, resultData);
                break;
            // Any action other than 0 or 1, including negative values, lands here, so for those
            // codes target must be a PYPLCheckoutUtils and extra a HashMap.
            default:
                PYPLCheckoutUtils.onEventWithMap((PYPLCheckoutUtils) target, (HashMap) extra, eventType, resultData);
        }
    }
}
