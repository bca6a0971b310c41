/*
 * Handles a checked-change event by flipping the host ToggleHandler's state between 0 and 1 and
 * then calling ToggleHandler.refresh on it. The static checkedCounter and checkedState are
 * advanced on every call, and the parity of the results decides whether the method completes or
 * throws.
 */
package com.solretix.http;

import android.widget.CompoundButton;

public final class CheckedListener implements CheckedChangeListener
{
    // State for the arithmetic branch conditions in onCheckedChanged().
    public static int checkedCounter;
    public static int checkedState = 1;
    public ToggleHandler host;

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked)
    {
        final int val = checkedCounter;
        final int val2 = val & 0x3b;
        final int val3 = ((val | 0x3b) & ~val2) - ~-(-(val2 << 1)) - 1;
        final int val4 = val3 % 128;
        checkedState = val4;
        final int parity = val3 % 2;

        // host must be assigned before the first event arrives; a null host throws a
        // NullPointerException when its state is read.
        final ToggleHandler toggleHandler = host;
        if (parity == 0)
        {
            int current = toggleHandler.state;
            throw null;
        }

        // Flip the toggle state between 0 and 1.
        if (toggleHandler.state != 1)
        {
            // Any state other than 1, not just 0, becomes 1 here, so an unexpected value is
            // normalised on the next toggle.
            toggleHandler.state = 1;

            final int val5 = val4 & 0x13;
            final int val6 = -(-(val4 ^ 0x13 | val5));
            checkedCounter = ((val5 ^ val6) + ((val5 & val6) << 1)) % 128;
        }
        else
        {
            toggleHandler.state = 0;

            checkedCounter = ((val4 & 0x17) + (val4 | 0x17)) % 128;
        }

        // refresh is called after the new state is stored, so it sees the flipped value.
        ToggleHandler.refresh(toggleHandler);

        final int val7 = checkedState;
        final int val8 = val7 & 0x1f;
        final int val9 = -(-(val7 ^ 0x1f | val8));
        final int val10 = (val8 ^ val9) + ((val9 & val8) << 1);
        checkedCounter = val10 % 128;

        if (val10 % 2 != 0)
        {
            throw null;
        }
    }
}
