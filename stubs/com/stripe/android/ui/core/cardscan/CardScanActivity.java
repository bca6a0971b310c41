// Stand-in for Stripe's card scan activity: a FragmentActivity whose layout holds the scan fragment container.
package com.stripe.android.ui.core.cardscan;

import androidx.fragment.app.FragmentActivity;

public class CardScanActivity extends FragmentActivity {
}
