/*
 * Starts the backend server on the app's domain string and opens the subscriptions screen through
 * AppScreensTest.open. It then flattens the fragment's visible view tree to text, one line per
 * text view, and checks that the expected block appears. Stopping the server sits in finally, so a
 * failed assertion or exception still shuts it down.
 */
package gr.zallatro.rtpulse;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import gr.zallatro.rtpulse.ui.subscriptions.SubscriptionsFragment;
import gr.zallatro.wayoflife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** The start command: the server stand-in, MainActivity for a user of its data, and the screen printed. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsSubscriptions() throws Exception {
        BackendServer.start(AppScreensTest.app().getString(R.string.domain));
        try {
            SubscriptionsFragment fragment = AppScreensTest.open("demo-token", 1, true);
            StringBuilder screen = new StringBuilder();
            print(fragment.getView(), screen);
            System.out.print(screen);
            // The lines must appear together and in this order: the checked compound button's
            // "[on] " prefix and label first, then the four text lines below it.
            assertTrue(screen.toString().contains("My packets\n[on] Automatic renewal\nMonthly unlimited\n30 credits, expires 2025-02-01\nTen sessions\n"));
        } finally {
            BackendServer.stop();
        }
    }

    /**
     * Depth-first walk in child order, where an INVISIBLE or GONE view drops its whole subtree. A
     * CompoundButton is also a TextView, so its state prefix and its label land on one line, e.g.
     * "[on] Automatic renewal".
     */
    private static void print(View view, StringBuilder screen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof CompoundButton) {
            screen.append(((CompoundButton) view).isChecked() ? "[on] " : "[off] ");
        }
        if (view instanceof TextView) {
            screen.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
