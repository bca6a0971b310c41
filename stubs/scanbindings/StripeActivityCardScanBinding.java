// Stand-in for Stripe's view binding of stripe_activity_card_scan.
package scanbindings;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class StripeActivityCardScanBinding {
    public final ConstraintLayout root;

    public StripeActivityCardScanBinding(ConstraintLayout root) {
        this.root = root;
    }
}
