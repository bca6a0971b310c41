// Stand-in for PayPal checkout's shipping view: each handler keeps its name and arguments in last.
package com.paypal.pyplcheckout.home.view.customviews;

import com.paypal.pyplcheckout.events.EventType;
import com.paypal.pyplcheckout.events.ResultData;
import com.paypal.pyplcheckout.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.pojo.ShippingAddress;
import com.paypal.pyplcheckout.pojo.ShippingMethods;

import java.util.Arrays;
import java.util.List;

public class ShippingView {
    public List<Object> last;

    public static void onFirstEvent(ShippingView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onFirstEvent", t, d);
    }

    public static void onSecondEvent(ShippingView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onSecondEvent", t, d);
    }

    public static void onThirdEvent(ShippingView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onThirdEvent", t, d);
    }

    public static void onFourthEvent(ShippingView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onFourthEvent", t, d);
    }

    public static void onFifthEvent(ShippingView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onFifthEvent", t, d);
    }

    public static void onSixthEvent(ShippingView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onSixthEvent", t, d);
    }

    public static void onSeventhEvent(ShippingView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onSeventhEvent", t, d);
    }

    public static void onEighthEvent(ShippingView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onEighthEvent", t, d);
    }

    public static void onNinthEvent(ShippingView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onNinthEvent", t, d);
    }

    public static void onTenthEvent(ShippingView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onTenthEvent", t, d);
    }

    public static void onEventWithCallback(ShippingView v, uj.a_2 callback, EventType t, ResultData d) {
        v.last = Arrays.asList("onEventWithCallback", callback, t, d);
    }

    public static void onFirstFlagChanged(ShippingView v, Boolean flag) {
        v.last = Arrays.asList("onFirstFlagChanged", flag);
    }

    public static void onShippingAddressChanged(ShippingView v, ShippingAddress address) {
        v.last = Arrays.asList("onShippingAddressChanged", address);
    }

    public static void onShippingMethodsChanged(ShippingView v, ShippingMethods methods) {
        v.last = Arrays.asList("onShippingMethodsChanged", methods);
    }

    public static void onSecondFlagChanged(ShippingView v, Boolean flag) {
        v.last = Arrays.asList("onSecondFlagChanged", flag);
    }

    public static void onThirdFlagChanged(ShippingView v, Boolean flag) {
        v.last = Arrays.asList("onThirdFlagChanged", flag);
    }

    public static void onContingencyEventChanged(ShippingView v, ContingencyEventsModel model) {
        v.last = Arrays.asList("onContingencyEventChanged", model);
    }
}
