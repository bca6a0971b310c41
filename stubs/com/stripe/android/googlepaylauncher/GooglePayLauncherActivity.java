// Stand-in for Stripe's Google Pay launcher activity: started with its args in the intent.
package com.stripe.android.googlepaylauncher;

import android.app.Activity;
import android.os.Bundle;

public class GooglePayLauncherActivity extends Activity {
    public Bundle getArgs() {
        return getIntent().getBundleExtra("extra_args");
    }
}
