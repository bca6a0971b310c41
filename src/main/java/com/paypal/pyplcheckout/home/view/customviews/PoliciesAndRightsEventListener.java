/*
 * Lets one listener class stand in for seven event handlers of PayPalPoliciesAndRightsLinkView.
 * The action code chosen at construction decides which static handler receives each event. The
 * view is passed as the first argument so the handler can act on that instance. Both fields are
 * final, so a listener keeps the same view and handler for its whole life.
 */
package com.paypal.pyplcheckout.home.view.customviews;

import com.paypal.pyplcheckout.events.EventListener;
import com.paypal.pyplcheckout.events.EventType;
import com.paypal.pyplcheckout.events.ResultData;

// Routes an event to the view handler picked by action.
public final class PoliciesAndRightsEventListener implements EventListener {

    public final PayPalPoliciesAndRightsLinkView view;
    /**
     * Codes 0 through 5 map one-to-one onto the first six handlers. Every other value, such as 6,
     * 9 or -1, falls to the default branch and the seventh handler.
     */
    public final int action;

    public PoliciesAndRightsEventListener(PayPalPoliciesAndRightsLinkView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onEvent(EventType eventType, ResultData resultData) {
        switch (action) {
            case 0:
                PayPalPoliciesAndRightsLinkView.onFirstEvent(view, eventType, resultData);
                break;
            case 1:
                PayPalPoliciesAndRightsLinkView.onSecondEvent(view, eventType, resultData);
                break;
            case 2:
                PayPalPoliciesAndRightsLinkView.onThirdEvent(view, eventType, resultData);
                break;
            case 3:
                PayPalPoliciesAndRightsLinkView.onFourthEvent(view, eventType, resultData);
                break;
            case 4:
                PayPalPoliciesAndRightsLinkView.onFifthEvent(view, eventType, resultData);
                break;
            case 5:
                PayPalPoliciesAndRightsLinkView.onSixthEvent(view, eventType, resultData);
                break;
            default:
                PayPalPoliciesAndRightsLinkView.onSeventhEvent(view, eventType, resultData);
        }
    }
}
