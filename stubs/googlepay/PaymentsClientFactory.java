// Stand-in for Stripe's Google Pay payments client factory: the context and Google Pay environment a client is made for.
package googlepay;

import android.content.Context;

public final class PaymentsClientFactory {
    public enum Environment {
        PRODUCTION(1), TEST(3);

        public final int value;

        Environment(int value) {
            this.value = value;
        }
    }

    public final Context context;
    public final Environment environment;

    public PaymentsClientFactory(Context context, Environment environment) {
        this.context = context;
        this.environment = environment;
    }
}
