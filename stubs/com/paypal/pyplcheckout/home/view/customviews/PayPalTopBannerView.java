// Stand-in for PayPal checkout's top banner view: each handler keeps its name and arguments in last.
package com.paypal.pyplcheckout.home.view.customviews;

import java.util.Arrays;
import java.util.List;

public class PayPalTopBannerView {
    public List<Object> last;

    public static void onFirstFlagChanged(PayPalTopBannerView v, Boolean flag) {
        v.last = Arrays.asList("onFirstFlagChanged", flag);
    }

    public static void onSecondFlagChanged(PayPalTopBannerView v, Boolean flag) {
        v.last = Arrays.asList("onSecondFlagChanged", flag);
    }

    public static void onThirdFlagChanged(PayPalTopBannerView v, Boolean flag) {
        v.last = Arrays.asList("onThirdFlagChanged", flag);
    }

    public static void onFourthFlagChanged(PayPalTopBannerView v, Boolean flag) {
        v.last = Arrays.asList("onFourthFlagChanged", flag);
    }
}
