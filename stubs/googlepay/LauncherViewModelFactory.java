// Stand-in for Stripe's Google Pay launcher view model factory: makes the launcher's view model from its args.
package googlepay;

import factories.ViewModelFactory;

public final class LauncherViewModelFactory extends ViewModelFactory {
    public LauncherViewModelFactory(Object args) {
        super(args);
    }
}
