/*
 * Handles the subscriptions screen's clicks by code. Code 0 shows the loading layout and asks
 * PacketsLoader, with its code 1, to change the subscription status. Code 1 only tells the user
 * the packets are still loading. Any other code buys a packet and opens the success screen with
 * it.
 */
package listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import billing.BillingService;

import gr.zallatro.rtpulse.ui.subscriptions.SubscriptionsFragment;
import gr.zallatro.wayoflife.R;

import models.Packet;
import models.Payment;

import packets.PacketsLoader;

/**
 * The subscriptions screen's clicks: code 0 the subscription switch, code 1 the add-packet button
 * while the packets load, code 2 the add-packet button once they have loaded
 */
public final class ActionClickListener implements View.OnClickListener {

    private final SubscriptionsFragment fragment;
    private final int code;

    public ActionClickListener(SubscriptionsFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                fragment.loadingLayout.setVisibility(View.VISIBLE);
                // Loader code 1 is the status change, not the packet load; the loader ends the
                // loading itself when it gets no answer.
                new PacketsLoader(fragment, 1).execute(null);
                break;
            case 1:
                Toast.makeText(fragment.requireContext(), R.string.packets_loading, Toast.LENGTH_SHORT).show();
                break;
            default:
                buyPacket();
        }
    }

    /**
     * Pays for a packet; once paid, the success screen creates the subscription
     */
    private void buyPacket() {
        BillingService.Purchase purchase = BillingService.purchase();
        // Without a purchase nothing changes and no screen opens.
        if (purchase == null) {
            return;
        }
        Packet packet = new Packet();
        packet.id = purchase.packetId;
        Payment payment = new Payment();
        payment.type = purchase.type;
        payment.result = purchase.result;
        Bundle args = new Bundle();
        args.putParcelable("user", fragment.user);
        args.putParcelable("settings", fragment.settings);
        args.putParcelable("packet", packet);
        args.putParcelable("payment", payment);
        // The success screen gets the user, the settings, the paid packet and the payment as
        // arguments.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_nav_subscriptions_to_nav_success_payment, args, null);
    }
}
