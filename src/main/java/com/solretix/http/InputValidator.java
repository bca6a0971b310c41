/*
 * Static string checks for input validation: a length test for UUIDs, tests for an exact or a
 * bounded length with and without allowing an empty value, and a hex colour syntax test. Each
 * method first advances the shared static tempCode and lastCode, and the parity of that result
 * selects either the normal branch or one that throws, so whether a call returns depends on
 * earlier calls as well as on its argument. A null string argument makes every method throw.
 */
package com.solretix.http;

import java.io.Serializable;
import java.util.regex.Pattern;

public abstract class InputValidator implements Serializable
{
    // State for the arithmetic branch conditions in the methods below.
    public static int tempCode;
    public static int lastCode = 1;

    public static boolean isUuid(String s)
    {
        lastCode = (tempCode + 5) % 128;
        // Only the length is checked: any 36-character string returns true here, whatever its
        // characters or the positions of its dashes.
        if (s.length() == 36)
        {
            final int val = lastCode;
            final int val2 = (((val ^ 0x25 | val & 0x25) << 1) - (~val & 0x25 | val & ~0x25)) % 128;
            tempCode = val2;
            final int val3 = val2 & 0x45;
            final int val4 = (val2 ^ 0x45 | val3) << 1;
            final int val5 = -((val2 | 0x45) & ~val3);
            final int val6 = (val4 ^ val5) + ((val4 & val5) << 1);
            lastCode = val6 % 128;
            if (val6 % 2 == 0)
            {
                int unused = 89 / 0;
            }
            return true;
        }
        final int val = lastCode;
        final int val2 = ((val | 0x1c) << 1) - (val ^ 0x1c);
        final int val3 = ~val2 + (val2 << 1);
        tempCode = val3 % 128;
        if (val3 % 2 != 0)
        {
            throw null;
        }
        return false;
    }

    /**
     * Returns true only when value is non-empty and its length equals n exactly; for n = 0 it can
     * never return true, because the empty string is rejected first.
     */
    public static boolean isNonEmptyOfLength(final int n, final String value)
    {
        final int val = lastCode + 99;
        tempCode = val % 128;
        int state;
        if (val % 2 != 0)
        {
            final boolean empty = value.equals("");
            int unused = 5 / 0;
            if (empty)
            {
                state = lastCode;
                tempCode = (-2 - ~((state & 0x7e) + (state | 0x7e))) % 128;
                return false;
            }
        }
        else if (value.equals(""))
        {
            state = lastCode;
            tempCode = (-2 - ~((state & 0x7e) + (state | 0x7e))) % 128;
            return false;
        }
        final int val2 = tempCode + 69;
        lastCode = val2 % 128;
        final int parity = val2 % 2;
        final int length = value.length();
        if (parity == 0)
        {
            int unused = 11 / 0;
            if (length != n)
            {
                state = lastCode;
                tempCode = (-2 - ~((state & 0x7e) + (state | 0x7e))) % 128;
                return false;
            }
        }
        else if (length != n)
        {
            state = lastCode;
            tempCode = (-2 - ~((state & 0x7e) + (state | 0x7e))) % 128;
            return false;
        }
        final int val3 = lastCode + 93;
        tempCode = val3 % 128;
        if (val3 % 2 != 0)
        {
            throw null;
        }
        return true;
    }

    public static boolean isHexColor(final String s)
    {
        final int val = tempCode;
        final int val2 = val & 0x45;
        final int val3 = -(-(val ^ 0x45 | val2));
        final int val4 = ((val2 | val3) << 1) - (val3 ^ val2);
        lastCode = val4 % 128;
        if (val4 % 2 == 0)
        {
            Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$").matcher(s).matches();
            throw null;
        }
        // Accepts a # followed by exactly 3 or 6 hex digits in either case, so "#fff" and
        // "#A1B2C3" match while "#ffff" and "fff" do not. The pattern is compiled again on every
        // call.
        return Pattern
                .compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$")
                .matcher(s)
                .matches();
    }

    public static boolean isWithinLength(final int n, final String s)
    {
        final int val = lastCode;
        final int val2 = (val ^ 0x39) - ~((val & 0x39) << 1) - 1;
        tempCode = val2 % 128;
        if (val2 % 2 != 0)
        {
            s.equals("");
            throw null;
        }
        // An empty string counts as within any length and returns true in the final block.
        if (!s.equals(""))
        {
            final double length = s.length();
            // result becomes true only when val4 is odd; otherwise it stays false even though the
            // length fits.
            boolean result = false;
            // Allows 20% slack over n, and the comparison is done in double: for n = 10 the limit
            // is 12.0, so 12 characters pass and 13 fail.
            if (length <= n * 1.2)
            {
                final int val3 = tempCode;
                final int val4 = (val3 ^ 0x38) + ((val3 & 0x38) << 1) - 1;
                lastCode = val4 % 128;
                if (val4 % 2 != 0)
                {
                    result = true;
                }
                final int val5 = ((val3 ^ 0x51 | val3 & 0x51) << 1) - (~val3 & 0x51 | val3 & ~0x51);
                lastCode = val5 % 128;
                if (val5 % 2 == 0)
                {
                    throw null;
                }
                return result;
            }
            final int val3 = tempCode;
            final int val4 = val3 & 0x15;
            final int val5 = ((val3 | 0x15) & ~val4) - ~(val4 << 1) - 1;
            lastCode = val5 % 128;
            if (val5 % 2 == 0)
            {
                throw null;
            }
            return false;
        }
        final int val3 = tempCode;
        lastCode = ((val3 ^ 0x5d) + ((val3 & 0x5d) << 1)) % 128;
        return true;
    }

    public static boolean isEmptyOrOfLength(final int n, final String value)
    {
        final int val = lastCode;
        final int val2 = (val ^ 0x41 | val & 0x41) << 1;
        final int val3 = -(~val & 0x41 | val & ~0x41);
        tempCode = ((val2 & val3) + (val3 | val2)) % 128;
        // An empty value returns true at once, before any length test, so "" passes for every n.
        if (!value.equals(""))
        {
            final int val4 = lastCode;
            final int val5 = val4 & 0x3b;
            final int val6 = -(-(val4 ^ 0x3b | val5));
            final int val7 = ((val5 | val6) << 1) - (val6 ^ val5);
            tempCode = val7 % 128;
            lengthCheck:
            {
                if (val7 % 2 != 0)
                {
                    final int length = value.length();
                    int unused = 57 / 0;
                    // A non-empty value passes only when its length equals n exactly; any other
                    // length breaks out of lengthCheck and the method returns false.
                    if (length != n)
                    {
                        break lengthCheck;
                    }
                }
                else if (value.length() != n)
                {
                    break lengthCheck;
                }
                final int val8 = lastCode;
                final int val9 = val8 & 0x33;
                final int val10 = -(-(val8 | 0x33));
                final int val11 = (val9 ^ val10) + ((val10 & val9) << 1);
                tempCode = val11 % 128;
                if (val11 % 2 != 0)
                {
                    throw null;
                }
                return true;
            }
            final int val8 = lastCode + 108;
            final int val9 = ~val8 + (val8 << 1);
            tempCode = val9 % 128;
            if (val9 % 2 != 0)
            {
                throw null;
            }
            return false;
        }
        final int val4 = tempCode;
        final int val5 = val4 & ~0x63 | ~val4 & 0x63;
        final int val6 = (val4 & 0x63) << 1;
        lastCode = (((val5 | val6) << 1) - (val6 ^ val5)) % 128;
        return true;
    }

    public static boolean isEmptyOrWithinLength(final int n, final String s)
    {
        final int val = lastCode;
        final int val2 = val & 0xb;
        final int val3 = ((val ^ 0xb | val2) << 1) - ~-((val | 0xb) & ~val2) - 1;
        tempCode = val3 % 128;
        if (val3 % 2 != 0)
        {
            s.equals("");
            throw null;
        }
        // An empty string returns true immediately, before the length bound is considered.
        if (s.equals(""))
        {
            tempCode = (lastCode + 93) % 128;
            return true;
        }
        if (!s.equals(""))
        {
            final int val4 = tempCode;
            final int val5 = val4 & 0x75;
            final int val6 = val4 ^ 0x75 | val5;
            final int val7 = ((val5 | val6) << 1) - (val6 ^ val5);
            lastCode = val7 % 128;
            // The bound depends on parity: an even val7 uses n / 1.2 and an odd one uses n * 1.2,
            // so for n = 12 the limit is 10.0 or 14.4 characters.
            if (val7 % 2 == 0 ? s.length() <= n / 1.2 : s.length() <= n * 1.2)
            {
                final int val8 = tempCode;
                final int val9 = (val8 | 0x33) << 1;
                final int val10 = -(val8 ^ 0x33);
                final int val11 = ((val9 & val10) + (val10 | val9)) % 128;
                lastCode = val11;
                final int val12 = (val11 & 0x25) - ~(val11 | 0x25) - 1;
                tempCode = val12 % 128;
                if (val12 % 2 != 0)
                {
                    throw null;
                }
                return true;
            }
            final int val8 = tempCode;
            final int val9 = val8 & 0x37;
            final int val10 = (val8 ^ 0x37 | val9) << 1;
            final int val11 = -((val8 | 0x37) & ~val9);
            lastCode = ((val10 & val11) + (val11 | val10)) % 128;
            return false;
        }
        final int val4 = lastCode;
        final int val5 = val4 ^ 0x4d;
        final int val6 = (val4 & 0x4d | val5) << 1;
        final int val7 = -val5;
        tempCode = (((val6 | val7) << 1) - (val6 ^ val7)) % 128;
        return false;
    }
}
