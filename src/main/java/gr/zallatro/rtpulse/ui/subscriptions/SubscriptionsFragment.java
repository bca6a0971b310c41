/*
 * Shows the user's packets and a switch for their subscription status, using two HTTPS POST calls
 * to the server named by R.string.domain. onCreateView checks the layout, reads the settings and
 * user arguments and the stored token, wires the recycler, switch and add button, shows the
 * loading layout and starts a PacketsLoader. fetchPackets sends the token and keeps the parsed
 * reply in the shared response field, and applySubscriptionData turns such a reply into PacketItem
 * rows and the switch state. changeSubscriptionStatus sends the switch's checked state, and
 * handleStatusChangeResult applies its reply by flipping the cached subscriptionStatus. Both
 * handlers call finishLoading first, so the loading layout hides even when the reply is an error.
 */
package gr.zallatro.rtpulse.ui.subscriptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.MultiTypeHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gr.zallatro.wayoflife.R;

import listeners.ActionClickListener;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

import binding.FragmentBinding;

import ads.AdRequest;

import helpers.BindingHelper;

import recycler.RecyclerClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import views.ViewFinder;

import network.NetworkChecker;

import packets.PacketsLoader;
import packets.PacketsAdapter;

import models.PacketItem;
import models.Settings;
import models.User;

import touch.RecyclerItemTouchListener;

import storage.Prefs;

import adbuilder.AdRequestBuilder;

/**
 * A fragment containing the user's subscriptions to packets
 */
public class SubscriptionsFragment extends Fragment {

    /**
     * Action code given to the switch's ActionClickListener and to PacketsLoader; the add button
     * uses 1 before loading and 2 after it.
     */
    public static final int DEFAULT_CODE = 0;

    public FragmentBinding binding;
    public User user;
    public Settings settings;
    /**
     * Last reply parsed by readResponse. It is not cleared between calls, so a later failed
     * request leaves the earlier reply in place and fetchPackets returns that earlier reply again.
     */
    public JSONObject response;
    public String token;
    /**
     * The same list object is handed to packetsAdapter, so rows added in applySubscriptionData
     * appear after notifyDataSetChanged without building a new adapter.
     */
    public ArrayList packets;
    public PacketsAdapter packetsAdapter;
    public TextView noSubscriptionsText;
    public RelativeLayout loadingLayout;
    public Switch subscriptionSwitch;
    public FloatingActionButton addPacketButton;
    /**
     * Status from the last reply, or null when it could not be read; handleStatusChangeResult
     * flips its active flag on success and uses it to restore the switch on failure.
     */
    public MultiTypeHolder subscriptionStatus;
    public NetworkChecker networkChecker;

    /**
     * Make a POST request with the token value, to try and get the packets
     */
    public static JSONObject fetchPackets(SubscriptionsFragment fragment) throws IOException {
        // When offline, returns null without opening a connection; the toast goes through
        // runOnUiThread because a Toast is shown from the main thread.
        if (!fragment.networkChecker.isOnline()) {
            fragment.requireActivity().runOnUiThread(() -> Toast.makeText(fragment.requireContext(), fragment.getString(R.string.no_network), Toast.LENGTH_LONG).show());
            return null;
        }
        URL url = new URL(fragment.getResources().getString(R.string.domain) + "/mobile/getpackets.php");
        // This system property turns off connection reuse for the whole process, not just this
        // request.
        System.setProperty("http.keepAlive", "false");
        HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
        try {
            // String.valueOf turns a null token into the text "null" rather than failing. The
            // encoded value is ASCII, so its char count, used for Content-Length, equals the
            // number of bytes that writeBytes sends.
            String urlParameters = "token=" + URLEncoder.encode(String.valueOf(fragment.token), "UTF-8");
            urlConnection.setRequestProperty("Authorization", "Bearer RTToken");
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Length", Integer.toString(urlParameters.length()));
            // Redirects are not followed, so a 3xx reply is read as it stands instead of being
            // resent to the new location.
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setUseCaches( false );
            urlConnection.setDoOutput(true);

            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.writeBytes(urlParameters);
            wr.flush();
            wr.close();

            // getInputStream throws for an HTTP error status, and that exception lands in the
            // catch below like any other failure.
            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            fragment.readResponse(reader);
        } catch (Exception e) {
            // Ignored, the last parsed response is returned
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Returns the shared field rather than a local. After an exception or a JSON parse error,
        // the caller gets whatever was parsed before, or null if nothing was.
        return fragment.response;
    }

    /**
     * Returns the parsed reply, or null when offline, on any request error, or when the body is
     * not a JSON object. A Switch toggles before its click listener runs, so isChecked() here is
     * the state the user asked for: turning the switch on sends activate=true.
     */
    public static JSONObject changeSubscriptionStatus(SubscriptionsFragment fragment) throws IOException {
        if (!fragment.networkChecker.isOnline()) {
            fragment.requireActivity().runOnUiThread(() -> Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.no_internet_access), Toast.LENGTH_LONG).show());
            return null;
        }
        URL url = new URL(fragment.getResources().getString(R.string.domain) + "/mobile/subscriptions/change-status.php");
        System.setProperty("http.keepAlive", "false");
        HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
        try {
            String urlParameters = "token=" + URLEncoder.encode(String.valueOf(fragment.token), "UTF-8");
            // The boolean is appended as the literal text true or false.
            urlParameters += "&activate=" + fragment.subscriptionSwitch.isChecked();
            urlConnection.setRequestProperty("Authorization", "Bearer RTToken");
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Length", Integer.toString(urlParameters.length()));
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setUseCaches( false );
            urlConnection.setDoOutput(true);

            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.writeBytes(urlParameters);
            wr.flush();
            wr.close();

            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String line;
            StringBuilder responseOutput = new StringBuilder();
            while((line = reader.readLine()) != null) {
                responseOutput.append(line);
            }

            // Stays null when the body is not valid JSON, and that null is returned as is.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(responseOutput.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            reader.close();

            return jsonObject;
        } catch (Exception e) {
            // Ignored, no response is returned
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }

    /**
     * Read the JSON response from the host
     */
    public final void readResponse(BufferedReader reader) throws IOException {
        // Joins all lines without separators, which JSON does not need, and stores the object in
        // response. On a parse error the stack trace is printed and response keeps its previous
        // value.
        String line;
        StringBuilder responseOutput = new StringBuilder();
        while((line = reader.readLine()) != null) {
            responseOutput.append(line);
        }
        try {
            this.response = new JSONObject(responseOutput.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reader.close();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscriptions, container, false);
        ConstraintLayout root = (ConstraintLayout) view;

        // Make sure that all the required views exist in the layout
        int missingId = 0;
        // Checks run in this order and only the first missing ID is reported. A value of 0 means
        // nothing is missing, because generated resource IDs are never 0.
        if (ViewFinder.findView(R.id.add_packet_floatButton, view) == null) {
            missingId = R.id.add_packet_floatButton;
        } else if (ViewFinder.findView(R.id.mypackets_ad, view) == null) {
            missingId = R.id.mypackets_ad;
        } else if (ViewFinder.findView(R.id.no_subscriptions, view) == null) {
            missingId = R.id.no_subscriptions;
        } else if (ViewFinder.findView(R.id.packet_details, view) == null) {
            missingId = R.id.packet_details;
        } else if (ViewFinder.findView(R.id.packets_top, view) == null) {
            missingId = R.id.packets_top;
        } else if (ViewFinder.findView(R.id.packetsrecycler, view) == null) {
            missingId = R.id.packetsrecycler;
        } else if (ViewFinder.findView(R.id.subscription_status_switch, view) == null) {
            missingId = R.id.subscription_status_switch;
        } else if (ViewFinder.findView(R.id.subscriptions_loading_relativelayout, view) == null) {
            missingId = R.id.subscriptions_loading_relativelayout;
        } else if (ViewFinder.findView(R.id.subscriptions_progressbar, view) == null) {
            missingId = R.id.subscriptions_progressbar;
        }
        if (missingId != 0) {
            // getResourceName gives the full package:type/name, so the message names the exact
            // view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        // Get the settings and user
        this.settings = getArguments().getParcelable("settings");
        // Both arguments are needed. A missing "settings" fails later at adsMode, and a missing
        // "user" fails at canAddPackets, each with a NullPointerException.
        this.user = getArguments().getParcelable("user");

        // Fetch the user saved information, such as the token
        String prefsName = getResources().getString(R.string.prefs);
        final Context context = requireContext();
        SharedPreferences sharedPref = requireActivity().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Prefs prefs = new Prefs(sharedPref, context);
        // The token is looked up under a key equal to the preferences file name. An absent entry
        // yields "", and the requests then send an empty token.
        this.token = prefs.getString(prefsName, "");

        this.packets = new ArrayList();
        this.networkChecker = new NetworkChecker(requireContext(), 0);

        // Set up the packets recycler view
        RecyclerView recyclerView = root.findViewById(R.id.packetsrecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.packetsAdapter = new PacketsAdapter(requireContext(), packets);
        recyclerView.setAdapter(packetsAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(requireContext(), new RecyclerClickListener(24, this)));

        this.noSubscriptionsText = root.findViewById(R.id.no_subscriptions);
        this.loadingLayout = root.findViewById(R.id.subscriptions_loading_relativelayout);
        this.addPacketButton = root.findViewById(R.id.add_packet_floatButton);
        this.subscriptionSwitch = root.findViewById(R.id.subscription_status_switch);

        subscriptionSwitch.setOnClickListener(new ActionClickListener(this, DEFAULT_CODE));

        // Show the loading layout and fetch the packets
        this.loadingLayout.setVisibility(View.VISIBLE);
        PacketsLoader taskRunner = new PacketsLoader(this, DEFAULT_CODE);
        // onCreateView returns without waiting for this task, so the packets list is empty until a
        // reply is applied.
        taskRunner.execute(null);

        AdView adView = root.findViewById(R.id.mypackets_ad);

        // Show or not the ad, depending on the settings
        if (this.settings.adsMode == 1) {
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder(24);
            adView.a(new AdRequest(adRequestBuilder));
        } else {
            adView.setVisibility(View.GONE);
        }

        final FloatingActionButton addPacketFAB = root.findViewById(R.id.add_packet_floatButton);
        // Check if the user can add packets
        if (this.user.canAddPackets) {
            // If yes, then set onClick listeners for the fab buttons regarding new packet
            addPacketFAB.setOnClickListener(new ActionClickListener(this, 1));
        } else {
            // If no, then hide the fab button
            addPacketFAB.setVisibility(View.GONE);
        }

        return root;
    }

    /**
     * Stop the loading and show the UI
     */
    public final void finishLoading() {
        // Hides the loading layout. For users who may add packets, it then sets the add button's
        // listener with action code 2, replacing the one set in onCreateView; for other users it
        // hides the button.
        loadingLayout.setVisibility(View.GONE);

        if (this.user.canAddPackets == true)
            addPacketButton.setOnClickListener(new ActionClickListener(this, 2));
        else addPacketButton.setVisibility(View.GONE);
    }

    /**
     * Apply the API response's subscription data to presentable objects
     */
    public static void applySubscriptionData(SubscriptionsFragment fragment, JSONObject response) throws JSONException {
        // Expects a reply shaped like {"packets": {...}, "subscription-status": {...}}. A missing
        // "packets" or "subscription-status" key, or a packet lacking a required field, throws
        // JSONException to the caller after finishLoading has already run.
        fragment.finishLoading();

        // Packets are read only when they come as a JSON object whose values are the packets,
        // whatever their keys. Any other value, such as an array, leaves the list as it is.
        if (response.get("packets") instanceof JSONObject) {
            JSONObject packetsJSON = response.getJSONObject("packets");
            Iterator iterator = packetsJSON.keys();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();

                JSONObject packetJSON = (JSONObject) packetsJSON.get(key);
                PacketItem packet = new PacketItem();
                packet.id = packetJSON.getInt("id");
                packet.credits = packetJSON.getInt("credits");
                packet.name = packetJSON.getString("name");
                packet.duration = packetJSON.getString("duration");
                packet.durationType = packetJSON.getString("durationtype");
                packet.fromDate = packetJSON.getString("fromdate");
                packet.purchaseDate = packetJSON.getString("purcdate");
                packet.expires = packetJSON.getString("expires");
                // recurring is optional and defaults to false.
                if (packetJSON.has("recurring"))
                    packet.recurring = packetJSON.getBoolean("recurring");
                else packet.recurring = false;

                // Rows are appended without clearing the list first, so each call adds to what
                // earlier calls put there.
                fragment.packets.add(packet);
            }

            // Called once after the loop rather than once per row.
            fragment.packetsAdapter.notifyDataSetChanged();
        }

        JSONObject subscriptionStatusJSON = response.getJSONObject("subscription-status");
        MultiTypeHolder subscriptionStatus = new MultiTypeHolder(2);
        try {
            // "ID" takes precedence over "id". If neither exists, getInt throws, the catch sets
            // the whole status to null, and the switch ends unchecked.
            if (subscriptionStatusJSON.has("ID"))
                subscriptionStatus.id = subscriptionStatusJSON.getInt("ID");
            else subscriptionStatus.id = subscriptionStatusJSON.getInt("id");
            if (subscriptionStatusJSON.has("user_id"))
                subscriptionStatus.userId = subscriptionStatusJSON.getInt("user_id");
            // For example, "active": true reads true through optBoolean. With "active": 1,
            // optBoolean gives false, so optInt returns 1 and the result is true. "active": 0 or
            // false gives false.
            if (subscriptionStatusJSON.has("active")) {
                // The status may come either as a boolean or as an integer
                if (subscriptionStatusJSON.optBoolean("active"))
                    subscriptionStatus.active = subscriptionStatusJSON.getBoolean("active");
                else subscriptionStatus.active = subscriptionStatusJSON.optInt("active") == 1;
            } else subscriptionStatus.active = false;
        } catch (JSONException e) {
            e.printStackTrace();
            subscriptionStatus = null;
        }
        fragment.subscriptionStatus = subscriptionStatus;
        // A null status shows as unchecked.
        fragment.subscriptionSwitch.setChecked(fragment.subscriptionStatus != null && fragment.subscriptionStatus.active);

        // The empty-state text is made visible when no rows exist; this method never hides it
        // again.
        if (fragment.packets.isEmpty()) {
            fragment.noSubscriptionsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handle subscription status change response
     */
    public static void handleStatusChangeResult(SubscriptionsFragment fragment, JSONObject changeResponse) {
        // On "success" the cached status is flipped rather than read from the reply. For example,
        // stored active false, switch tapped on, reply success: active becomes true and the switch
        // stays checked. On "failed" the server's message is shown and the switch goes back to the
        // stored state. Any other result shows a generic error.
        fragment.finishLoading();
        try {
            // A missing "result" reads as "" and ends in the unknown-error branch.
            String result = changeResponse.optString("result");
            if (changeResponse.has("result") && result.equals("success")) {
                // A status that could not be read counts as inactive.
                if (fragment.subscriptionStatus == null) fragment.subscriptionStatus = new MultiTypeHolder(2);
                fragment.subscriptionStatus.active = !fragment.subscriptionStatus.active;
                fragment.subscriptionSwitch.setChecked(fragment.subscriptionStatus.active);
                String message;

                if (fragment.subscriptionStatus.active) {
                    message = fragment.getString(R.string.enable_subscription_success);
                } else {
                    message = fragment.getString(R.string.cancel_subscription_success);
                }

                // getBoolean throws when "can-change-status" is missing or not a boolean; the
                // catch turns that into a RuntimeException before the toast is shown.
                if (changeResponse.getBoolean("can-change-status")) {
                    fragment.subscriptionSwitch.setVisibility(View.VISIBLE);
                } else {
                    fragment.subscriptionSwitch.setVisibility(View.GONE);
                }

                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
            } else if (result.equals("failed")) {
                // A "failed" reply has to carry "message"; without it, the JSONException becomes a
                // RuntimeException.
                String message = changeResponse.getString("message");
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                fragment.subscriptionSwitch.setChecked(fragment.subscriptionStatus != null && fragment.subscriptionStatus.active);
            } else {
                Toast.makeText(fragment.requireContext(), R.string.unknown_error_not, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is set only after onCreateView has returned, so code in onCreateView cannot
        // use it.
        binding = BindingHelper.bind(view);
    }
}
