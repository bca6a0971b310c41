/*
 * Calls createSubscription on a background thread, then hands its answer to handleCreateResult on
 * the main thread. A failed request, shown by an IOException, only hides the loading layout.
 */
package payments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import gr.zallatro.rtpulse.ui.subscriptions.SuccessPaymentFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Creates the paid subscription off the main thread and applies the answer on it
 */
public final class SubscriptionTask {

    /**
     * Static and single-threaded, so the requests of all tasks run one after another in the order
     * they were submitted.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final SuccessPaymentFragment fragment;

    public SubscriptionTask(SuccessPaymentFragment fragment) {
        this.fragment = fragment;
    }

    public void execute(Object params) {
        // Bound to the main looper, so apply always runs on the UI thread, whatever thread calls
        // execute.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            JSONObject result;
            try {
                result = SuccessPaymentFragment.createSubscription(fragment);
            } catch (IOException e) {
                result = null;
            }
            JSONObject answer = result;
            mainHandler.post(() -> apply(answer));
        });
    }

    private void apply(JSONObject result) {
        // No answer (failed request): only the loading goes
        if (result == null) {
            fragment.loadingLayout.setVisibility(View.GONE);
            return;
        }
        try {
            SuccessPaymentFragment.handleCreateResult(fragment, result);
        } catch (JSONException e) {
            // A malformed answer is rethrown unchecked on the main thread.
            throw new RuntimeException(e);
        }
    }
}
