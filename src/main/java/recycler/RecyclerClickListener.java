/*
 * Handles a tap on a list row by kind. Kind 24 fills the subscriptions screen's details text with
 * the packet at that position and makes it visible; other kinds do nothing.
 */
package recycler;

import android.view.View;
import android.widget.TextView;

import gr.zallatro.rtpulse.ui.subscriptions.SubscriptionsFragment;
import gr.zallatro.wayoflife.R;

import models.PacketItem;

/**
 * A tap on a list row; kind 24 shows the tapped packet's details in the subscriptions screen
 */
public final class RecyclerClickListener {

    private final int kind;
    private final Object target;

    public RecyclerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onItemClick(View view, int position) {
        if (kind == 24) {
            SubscriptionsFragment fragment = (SubscriptionsFragment) target;
            // The position must index the fragment's packets list, whose elements must be
            // PacketItems.
            PacketItem packet = (PacketItem) fragment.packets.get(position);
            TextView details = fragment.binding.root.findViewById(R.id.packet_details);
            // The format takes seven values in this order, from the name to the expiry.
            details.setText(fragment.getResources().getString(R.string.packet_details_text, packet.name, packet.credits,
                    packet.duration, packet.durationType, packet.fromDate, packet.purchaseDate, packet.expires));
            details.setVisibility(View.VISIBLE);
        }
    }
}
