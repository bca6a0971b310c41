// Stand-in for PayPal checkout's Firebase token callback: the handler keeps what it was handed in last.
package com.paypal.pyplcheckout.services.callbacks;

import com.paypal.pyplcheckout.events.EventType;
import com.paypal.pyplcheckout.events.ResultData;
import com.paypal.pyplcheckout.flavorfirebasedb.RealTimeDB;

import java.util.Arrays;
import java.util.List;

public class FirebaseTokenCallback {
    public List<Object> last;

    public static void onRealTimeDbEvent(FirebaseTokenCallback c, RealTimeDB db, EventType t, ResultData d) {
        c.last = Arrays.asList("onRealTimeDbEvent", db, t, d);
    }
}
