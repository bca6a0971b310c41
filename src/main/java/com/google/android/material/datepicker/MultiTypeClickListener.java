/*
 * Routes a click by its kind. Only kind 25 acts: it sends the success screen's user and settings
 * on to the subscriptions screen. Any other kind does nothing.
 */
package com.google.android.material.datepicker;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import gr.zallatro.rtpulse.ui.subscriptions.SuccessPaymentFragment;
import gr.zallatro.wayoflife.R;

/**
 * A click; kind 25 is the success screen's schedule text, which goes to the subscriptions screen
 */
public final class MultiTypeClickListener implements View.OnClickListener {

    private final int kind;
    private final Object target;

    public MultiTypeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 25) {
            // Kind 25 requires the target to be a SuccessPaymentFragment, or this cast fails.
            SuccessPaymentFragment fragment = (SuccessPaymentFragment) target;
            Bundle args = new Bundle();
            args.putParcelable("user", fragment.user);
            args.putParcelable("settings", fragment.settings);
            // No navigation options are passed, so the action's own defaults apply.
            NavHostFragment.findNavController(fragment).navigate(R.id.action_nav_success_payment_to_nav_subscriptions, args, null);
        }
    }
}
