// Stand-in for the PayPal auth SDK tokens provider interface.
package com.paypal.android.platform.authsdk.authinterface;

import java.util.Map;

public interface AuthenticationTokensProvider {
    String getAccessToken();

    Map getAuthHeaders();

    String getIdToken();

    Map getResultServiceMetadata();
}
