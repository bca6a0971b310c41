// Stand-in for PayPal checkout's dialog maker: only its positive-click callback type is used.
package com.paypal.pyplcheckout.utils;

public class DialogMaker {
    public interface PositiveClickListener {
        void onPositiveClick(DialogMaker dialog);
    }
}
