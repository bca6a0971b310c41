/*
 * Listens for a broadcast whose action is "finish_activity" and, on receiving it, releases the
 * SessionManager for the application context and finishes the wrapped InputActivity. Static
 * receiverState and receiverCounter are advanced on every broadcast, and their parity selects
 * either the normal path or one that releases, finishes and then throws.
 */
package com.solretix.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FinishReceiver extends BroadcastReceiver
{
    // State for the arithmetic branch conditions in onReceive().
    public static int receiverState;
    public static int receiverCounter = 1;
    /**
     * Fixed at construction; it supplies both the application context for the session lookup and
     * the activity to finish.
     */
    public final InputActivity activity;

    public FinishReceiver(InputActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        final int val = receiverCounter;
        final int val1 = val & 0xf;
        receiverState = (val1 + (val ^ 0xf | val1)) % 128;

        // getAction() is used without a null check, so a broadcast with no action throws a
        // NullPointerException instead of being ignored.
        if (intent.getAction().equals("finish_activity"))
        {
            final int val2 = receiverCounter;
            final int val3 = val2 ^ 0x15;
            final int val4 = (val2 & 0x15) << 1;
            final int val5 = ((val3 | val4) << 1) - (val4 ^ val3);
            receiverState = val5 % 128;
            final int parity = val5 % 2;

            final InputActivity activity = this.activity;
            if (parity != 0)
            {
                SessionManager.getInstance(activity.getApplicationContext()).release();
                activity.finish();
                throw null;
            }

            SessionManager.getInstance(activity.getApplicationContext()).release();

            activity.finish();
        }

        // This update runs for every broadcast, whether it matched or not, unless a branch above
        // has thrown.
        receiverCounter = (receiverState + 91) % 128;
    }
}
