/*
 * Reacts to focus changes by scheduling the soft keyboard for the activity's input field. When
 * focus is gained and the field is both enabled and focusable, a KeyboardShowTask that points back
 * to this listener is posted to the field's message queue, so it runs after the current event has
 * been handled. Static focusCounter and focusState are advanced on each call, and their parity can
 * make the method throw.
 */
package com.solretix.http;

import android.view.View;

import com.solretix.http.util.Arithmetic;

public final class FocusListener implements FocusChangeListener
{

    /**
     * KeyboardShowTask reads this field through its owner link to find the input field and the
     * context.
     */
    public final InputActivity activity;

    public FocusListener(InputActivity activity)
    {
        this.activity = activity;
    }

    // State for the arithmetic branch conditions in onFocusChange().
    public static int focusCounter;
    public static int focusState = 1;

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus)
    {
        int val = focusCounter;
        focusState = Arithmetic.addModulo(val ^ 0x7a, (val & 0x7a) << 1, 1, 128);

        focusCheck:
        {
            // Losing focus goes straight to the counter update at the end, so no keyboard task is
            // posted.
            if (hasFocus)
            {
                val += 23;
                focusState = val % 128;
                final InputActivity activity = this.activity;
                // Both isEnabled() and isFocusable() must be true; if either is false, control
                // leaves focusCheck without posting a task.
                if (InputActivity.getInputField(activity).isEnabled())
                {
                    final int val2 = focusCounter;
                    final int val3 = ((val2 | 0x4e) << 1) - (val2 ^ 0x4e) - 1;
                    focusState = val3 % 128;
                    if (val3 % 2 == 0)
                    {
                        final boolean focusable = InputActivity.getInputField(activity).isFocusable();
                        int unused = 81 / 0;
                        if (!focusable)
                        {
                            break focusCheck;
                        }
                    }
                    else if (!InputActivity.getInputField(activity).isFocusable())
                    {
                        break focusCheck;
                    }

                    // Show the soft keyboard once the input field has been laid out.
                    final View inputField = InputActivity.getInputField(activity);
                    final KeyboardShowTask task = new KeyboardShowTask();
                    // The task dereferences owner when it runs, so the link must be set before the
                    // task is posted.
                    task.owner = this;
                    inputField.post(task);

                    final int val4 = focusState;
                    final int val5 = val4 & ~0x7b | ~val4 & 0x7b;
                    final int val6 = -(-((val4 & 0x7b) << 1));
                    focusCounter = ((val5 ^ val6) + ((val6 & val5) << 1)) % 128;
                }
            }
        }

        // Runs on every path, including the early exits from focusCheck.
        final int val7 = focusState;
        final int val8 = (val7 & 0x13) + (val7 | 0x13);
        focusCounter = val8 % 128;
        if (val8 % 2 != 0)
        {
            throw null;
        }
    }
}
