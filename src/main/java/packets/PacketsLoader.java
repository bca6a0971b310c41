package packets;

import android.os.Handler;
import android.os.Looper;

import gr.zallatro.rtpulse.ui.subscriptions.SubscriptionsFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a request of the subscriptions screen off the main thread and applies its answer on it:
 * code 0 loads the packets, code 1 changes the subscription status
 */
public final class PacketsLoader {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final SubscriptionsFragment fragment;
    private final int code;

    public PacketsLoader(SubscriptionsFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    public void execute(Object params) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            JSONObject result;
            try {
                result = code == 0 ? SubscriptionsFragment.fetchPackets(fragment)
                        : SubscriptionsFragment.changeSubscriptionStatus(fragment);
            } catch (IOException e) {
                result = null;
            }
            JSONObject answer = result;
            mainHandler.post(() -> apply(answer));
        });
    }

    private void apply(JSONObject result) {
        // No answer (offline or failed request): the loading ends, and the switch goes back to the stored state
        if (result == null) {
            fragment.finishLoading();
            if (code == 1) {
                fragment.subscriptionSwitch.setChecked(fragment.subscriptionStatus != null && fragment.subscriptionStatus.active);
            }
            return;
        }
        try {
            if (code == 0) {
                SubscriptionsFragment.applySubscriptionData(fragment, result);
            } else {
                SubscriptionsFragment.handleStatusChangeResult(fragment, result);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
