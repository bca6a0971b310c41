package com.solretix.http;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.solretix.http.util.Arithmetic;

import java.lang.ref.Reference;

/**
 * Shows the soft keyboard for the owning activity's input field. owner must be assigned before the
 * task runs.
 */
public final class KeyboardShowTask implements Runnable
{
    // State for the arithmetic branch conditions in run().
    public static int guard = 1;
    public static int pending;

    public FocusListener owner;

    @Override
    public final void run()
    {
        final int val = pending;
        guard = (-2 - ~(((val | 0x6e) << 1) - (val ^ 0x6e))) % 128;

        final FocusListener focusListener = owner;
        final InputActivity activity = focusListener.activity;

        final int state = InputActivity.flowState;
        final int val2 = Arithmetic.subtractModulo((state | 0x6a) << 1, state ^ 0x6a, 1, 128);
        InputActivity.flowValue = val2;

        final Reference reference = activity.contextRef;

        final int val3 = (val2 & 0x3a) + (val2 | 0x3a) - 1;
        InputActivity.flowState = val3 % 128;

        if (val3 % 2 == 0)
        {
            throw null;
        }

        // The context is read from the reference when the task runs, not when it is posted.
        final InputMethodManager inputMethodManager = (InputMethodManager)((Context) reference.get()).getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            final int val4 = guard;
            final int val6 = ((val4 | 0x49) << 1) - ~-(~val4 & 0x49 | val4 & ~0x49) - 1;
            pending = val6 % 128;

            int i = val6 % 2;

            // When no manager is available, the keyboard is simply not shown.
            inputMethodManager.showSoftInput(InputActivity.getInputField(focusListener.activity), InputMethodManager.SHOW_IMPLICIT);
        }

        final int val5 = guard;
        pending = ((val5 ^ 0x6f) + ((val5 & 0x6f) << 1)) % 128;
    }
}
