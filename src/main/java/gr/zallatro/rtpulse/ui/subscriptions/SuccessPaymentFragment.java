/*
 * Creates the server-side subscription for a paid packet and updates the user's credits from the
 * reply. onCreateView checks the layout, shows the loading layout, reads the settings, user,
 * packet and payment arguments, and starts a SubscriptionTask. createSubscription posts the login
 * token, packet id, payment type and payment result, and returns the parsed JSON.
 * handleCreateResult hides the loading layout and applies that reply. createSubscription reads
 * user, packet and payment, so those fields must be set before it runs.
 */
package gr.zallatro.rtpulse.ui.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MultiTypeClickListener;

import gr.zallatro.rtpulse.MainActivity;
import gr.zallatro.wayoflife.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import binding.FragmentBinding;

import helpers.BindingHelper;

import org.json.JSONException;
import org.json.JSONObject;

import views.ViewFinder;

import models.Packet;
import models.Payment;
import models.Settings;
import models.User;

import payments.SubscriptionTask;

public class SuccessPaymentFragment extends Fragment {

    public static final int DEFAULT_CODE = 0;

    public FragmentBinding binding;
    public RelativeLayout loadingLayout;
    public User user;
    public Settings settings;
    public Payment payment;
    public Packet packet;

    /**
     * Creates a subscription for the packet that the user paid for
     */
    public static JSONObject createSubscription(SuccessPaymentFragment fragment) throws IOException {
        // No network check runs first, unlike the calls in SubscriptionsFragment. Being offline
        // therefore surfaces as an exception inside the try, and the method returns null.
        URL url = new URL(fragment.getResources().getString(R.string.domain) + "/mobile/subscriptions/create.php");
        System.setProperty("http.keepAlive", "false");
        HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
        try {
            // String.valueOf makes a null token, type or result the text "null"; packet.id is
            // appended without encoding.
            String urlParameters = "token=" + URLEncoder.encode(String.valueOf(fragment.user.loginToken), "UTF-8");
            urlParameters += "&packetId=" + fragment.packet.id;
            urlParameters += "&type=" + URLEncoder.encode(String.valueOf(fragment.payment.type), "UTF-8");
            urlParameters += "&result=" + URLEncoder.encode(String.valueOf(fragment.payment.result), "UTF-8");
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
            // Returns from inside the try; finally still disconnects after the reply has been
            // read.
            return readResponse(reader);
        } catch (Exception e) {
            // Ignored, no response is returned
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Reached only when an exception was caught.
        return null;
    }

    /**
     * Read the JSON response from the host
     */
    public static JSONObject readResponse(BufferedReader reader) throws IOException {
        // Joins the lines without separators and closes the reader. When the body is not a JSON
        // object it prints the trace and returns null instead of throwing.
        JSONObject response = null;
        String line;
        StringBuilder responseOutput = new StringBuilder();
        while((line = reader.readLine()) != null) {
            responseOutput.append(line);
        }
        try {
            response = new JSONObject(responseOutput.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reader.close();
        return response;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_success_payment, container, false);

        // Make sure that all the required views exist in the layout
        int missingId = 0;
        // Checks run in this order and only the first missing ID is reported; 0 means none is
        // missing.
        if (ViewFinder.findView(R.id.success_email_message, view) == null) {
            missingId = R.id.success_email_message;
        } else if (ViewFinder.findView(R.id.success_loading_relativelayout, view) == null) {
            missingId = R.id.success_loading_relativelayout;
        } else if (ViewFinder.findView(R.id.success_payment_message, view) == null) {
            missingId = R.id.success_payment_message;
        } else if (ViewFinder.findView(R.id.success_payment_progressbar, view) == null) {
            missingId = R.id.success_payment_progressbar;
        } else if (ViewFinder.findView(R.id.success_payment_schedule_textview, view) == null) {
            missingId = R.id.success_payment_schedule_textview;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        // Cast after the ID checks; a root that is not a LinearLayout throws ClassCastException
        // here.
        LinearLayout root = (LinearLayout) view;

        this.loadingLayout = root.findViewById(R.id.success_loading_relativelayout);
        // Show the loading layout and create the subscription
        this.loadingLayout.setVisibility(View.VISIBLE);

        // Arguments are read before the task starts, because createSubscription uses user, packet
        // and payment.
        this.settings = getArguments().getParcelable("settings");
        this.user = getArguments().getParcelable("user");
        this.packet = getArguments().getParcelable("packet");
        this.payment = getArguments().getParcelable("payment");

        TextView scheduleText = root.findViewById(R.id.success_payment_schedule_textview);
        scheduleText.setOnClickListener(new MultiTypeClickListener(25, this));
        SubscriptionTask taskRunner = new SubscriptionTask(this);
        // onCreateView returns without waiting, and the loading layout stays visible until
        // handleCreateResult hides it.
        taskRunner.execute(null);

        return root;
    }

    /**
     * Handle the response from the service that creates the subscription
     */
    public static void handleCreateResult(SuccessPaymentFragment fragment, JSONObject response) throws JSONException {
        // For example, {"result":"success","user":{"credits":40}} sets user.credits to 40 and
        // passes the user to MainActivity.updateUser. A success reply without "user" or its
        // "credits" throws JSONException to the caller.
        fragment.loadingLayout.setVisibility(View.GONE);
        // A missing "result" reads as "" and ends in the unknown-error branch.
        String result = response.optString("result");
        if (response.has("result") && result.equals("success")) {
            // The user object
            JSONObject userJSON = response.getJSONObject("user");

            // Update the user credits
            int updatedCredits = userJSON.getInt("credits");
            fragment.user.credits = updatedCredits;

            // The cast requires this fragment to be hosted by MainActivity; any other host throws
            // ClassCastException.
            MainActivity mainActivity = ((MainActivity) fragment.requireActivity());
            mainActivity.updateUser(fragment.user);
        } else if (result.equals("failed")) {
            // A "failed" reply has to carry "message", or getString throws JSONException to the
            // caller.
            String message = response.getString("message");
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.requireContext(), R.string.unknown_error_not, Toast.LENGTH_SHORT).show();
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
