// Stand-in for PayPal checkout's utilities: the handler keeps what it was handed in last.
package com.paypal.pyplcheckout.utils;

import com.paypal.pyplcheckout.events.EventType;
import com.paypal.pyplcheckout.events.ResultData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PYPLCheckoutUtils {
    public List<Object> last;

    public static void onEventWithMap(PYPLCheckoutUtils u, HashMap map, EventType t, ResultData d) {
        u.last = Arrays.asList("onEventWithMap", map, t, d);
    }
}
