// Stand-in for Stripe's payment sheet authenticators: the registered authenticators by next-action type.
package com.stripe.android.paymentsheet;

import java.util.HashMap;
import java.util.Map;

public final class PaymentSheetAuthenticators {
    public static final PaymentSheetAuthenticators INSTANCE = new PaymentSheetAuthenticators();
    private final Map<Class<?>, Object> authenticators = new HashMap<>();

    public Map<Class<?>, Object> get() {
        return authenticators;
    }
}
