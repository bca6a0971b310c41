// Stand-in for Stripe's payment option selection screen: its arguments carry the configured options.
package checkout;

import java.util.List;

public final class SelectionScreen {
    public static final class Arguments {
        public Configuration configuration;
    }

    public static final class Configuration {
        public Options options;
    }

    public static final class Options {
        public List<?> items;
    }

    public final Arguments arguments = new Arguments();
    public boolean enabled;
}
