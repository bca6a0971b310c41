// Stand-in for PayPal checkout's policies and rights link view: each handler keeps its name and arguments in last.
package com.paypal.pyplcheckout.home.view.customviews;

import com.paypal.pyplcheckout.events.EventType;
import com.paypal.pyplcheckout.events.ResultData;

import java.util.Arrays;
import java.util.List;

public class PayPalPoliciesAndRightsLinkView {
    public List<Object> last;

    public static void onFirstEvent(PayPalPoliciesAndRightsLinkView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onFirstEvent", t, d);
    }

    public static void onSecondEvent(PayPalPoliciesAndRightsLinkView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onSecondEvent", t, d);
    }

    public static void onThirdEvent(PayPalPoliciesAndRightsLinkView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onThirdEvent", t, d);
    }

    public static void onFourthEvent(PayPalPoliciesAndRightsLinkView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onFourthEvent", t, d);
    }

    public static void onFifthEvent(PayPalPoliciesAndRightsLinkView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onFifthEvent", t, d);
    }

    public static void onSixthEvent(PayPalPoliciesAndRightsLinkView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onSixthEvent", t, d);
    }

    public static void onSeventhEvent(PayPalPoliciesAndRightsLinkView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onSeventhEvent", t, d);
    }
}
