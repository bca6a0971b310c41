// Stand-in for Stripe's 3DS2 challenge submit dialog: a Dialog whose content is its binding's layout.
package challenge;

import android.app.Dialog;
import android.content.Context;

public class ChallengeSubmitDialog extends Dialog {
    public ChallengeSubmitDialog(Context context) {
        super(context);
    }
}
