/*
 * Maps a service configuration's environment to the base URL of the payments API and updates the
 * shared static lastIndex and currentIndex on each call. STAGING selects the staging host; every
 * other environment falls through to the production host.
 */
package com.solretix.http;

import com.solretix.http.util.Arithmetic;
import config.ServiceConfig;
import core.BaseComponent;
import env.Environment;

public abstract class ApiUrlProvider extends BaseComponent
{
    // State for the arithmetic in getBaseUrl().
    public static int lastIndex;
    public static int currentIndex = 1;

    public static String getBaseUrl(ServiceConfig serviceConfig)
    {
        final int val = currentIndex;
        final int val2 = val & 0x79;
        lastIndex = Arithmetic.subtractModulo(val2, ~(val ^ 0x79 | val2), 1, 128);
        // Reading the field dereferences serviceConfig, so a null config throws a
        // NullPointerException, and switching on a null environment throws as well.
        final Environment environment = serviceConfig.environment;
        switch (environment)
        {
            case STAGING:
                currentIndex = (lastIndex + 23) % 128;
                return "https://api-staging.payments.example/V1/";

            default:
            {
                final int val3 = currentIndex;
                lastIndex = (-2 - ~(((val3 | 0x2e) << 1) - (val3 ^ 0x2e))) % 128;
                return "https://api.payments.example/V1/";
            }
        }
    }
}
