/*
 * Binds each PacketItem of a list to an inflated row that shows its name and a line built from its
 * credits and expiry. The adapter keeps the list it was given, so the count and the rows follow
 * that list's current contents once the adapter is told the list changed.
 */
package packets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gr.zallatro.wayoflife.R;

import java.util.ArrayList;

import models.PacketItem;

/**
 * Shows each of the user's packets in a row
 */
public final class PacketsAdapter extends RecyclerView.Adapter<PacketsAdapter.PacketHolder> {

    private final Context context;
    private final ArrayList packets;

    public PacketsAdapter(Context context, ArrayList packets) {
        this.context = context;
        this.packets = packets;
    }

    @Override
    public PacketHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PacketHolder(LayoutInflater.from(context).inflate(R.layout.packet_row, parent, false));
    }

    @Override
    public void onBindViewHolder(PacketHolder holder, int position) {
        // The list is raw, so every element must be a PacketItem or this cast fails.
        PacketItem packet = (PacketItem) packets.get(position);
        holder.name.setText(packet.name);
        holder.info.setText(context.getString(R.string.packet_row_info, packet.credits, packet.expires));
    }

    @Override
    public int getItemCount() {
        return packets.size();
    }

    static final class PacketHolder extends RecyclerView.ViewHolder {

        final TextView name;
        final TextView info;

        /**
         * Looks up the two text views once per inflated row, so binding only sets text.
         */
        PacketHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.packet_name);
            info = itemView.findViewById(R.id.packet_info);
        }
    }
}
