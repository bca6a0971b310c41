// Stand-in for Stripe's view binding of stripe_challenge_submit_dialog.
package dialogbindings;

import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Unlike a generated view binding, this stub has no getRoot, inflate or bind.
 */
public final class StripeChallengeSubmitDialogBinding {
    public final FrameLayout root;
    public final CircularProgressIndicator progressBar;

    public StripeChallengeSubmitDialogBinding(FrameLayout root, CircularProgressIndicator progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }
}
