/*
 * Passes Boolean updates to one of four PayPalTopBannerView handlers, chosen by an action code set
 * at construction.
 */
package com.paypal.pyplcheckout.home.view.customviews;

import androidx.lifecycle.Observer;

// Passes a changed flag to the view handler picked by action.
public final class TopBannerObserver implements Observer {

    public final PayPalTopBannerView view;
    public final int action;

    public TopBannerObserver(PayPalTopBannerView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onChanged(Object changedData) {
        // Cast once before the switch because every action takes a Boolean. A non-Boolean value
        // throws here whatever the code, and a null passes through as null.
        Boolean flag = (Boolean) changedData;
        switch (action) {
            case 0:
                PayPalTopBannerView.onFirstFlagChanged(view, flag);
                break;
            case 1:
                PayPalTopBannerView.onSecondFlagChanged(view, flag);
                break;
            case 2:
                PayPalTopBannerView.onThirdFlagChanged(view, flag);
                break;
            // Codes other than 0 to 2 reach the fourth handler.
            default:
                PayPalTopBannerView.onFourthFlagChanged(view, flag);
        }
    }
}
