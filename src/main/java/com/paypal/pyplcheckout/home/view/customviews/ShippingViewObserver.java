/*
 * Lets ShippingView react to observed value changes through one Observer class. Each instance
 * remembers a view and an action code. onChanged casts the incoming value to the type that
 * action's handler takes and passes it along with the view.
 */
package com.paypal.pyplcheckout.home.view.customviews;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.pojo.ShippingAddress;
import com.paypal.pyplcheckout.pojo.ShippingMethods;

// Passes a changed value to the view handler picked by action.
public final class ShippingViewObserver implements Observer {

    public final ShippingView view;
    public final int action;

    public ShippingViewObserver(ShippingView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onChanged(Object changedData) {
        switch (action) {
            case 0:
                ShippingView.onFirstFlagChanged(view, (Boolean) changedData);
                break;
            case 1:
                ShippingView.onShippingAddressChanged(view, (ShippingAddress) changedData);
                break;
            case 2:
                ShippingView.onShippingMethodsChanged(view, (ShippingMethods) changedData);
                break;
            case 3:
                ShippingView.onSecondFlagChanged(view, (Boolean) changedData);
                break;
            case 4:
                ShippingView.onThirdFlagChanged(view, (Boolean) changedData);
                break;
            // Any code other than 0 to 4 expects a ContingencyEventsModel.
            default:
                ShippingView.onContingencyEventChanged(view, (ContingencyEventsModel) changedData);
        }
    }
}
