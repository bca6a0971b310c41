/*
 * Cancels one reservation of a ReservationsScreen. run reads the reservation, token and url on the
 * calling thread, and cancel posts them on a shared background thread. The result goes back to the
 * main thread, where a success removes the reservation and refreshes the adapter; a failure leaves
 * the list as it was.
 */
package reservations;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import gr.zallatro.wayoflife.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import model.Reservation;

import org.json.JSONObject;

/**
 * Cancels a screen's reservation on the server, off the main thread; on success the reservation leaves the
 * screen's list
 */
public class CancelReservationTask {

    /**
     * Static and single-threaded, so cancellations run one at a time in the order they were
     * requested.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final ReservationsScreen screen;
    private final int position;

    public CancelReservationTask(ReservationsScreen screen, int position) {
        this.screen = screen;
        this.position = position;
    }

    public void run(Object params) {
        Reservation reservation = (Reservation) screen.reservations.get(position);
        String prefsName = screen.getString(R.string.prefs);
        // The preferences file and the key inside it share one name; a missing token is sent as an
        // empty string.
        String token = screen.requireActivity().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(prefsName, "");
        String url = screen.getString(R.string.domain) + "/mobile/reservations/cancel.php";
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            boolean cancelled = cancel(url, token, reservation.id);
            main.post(() -> {
                if (cancelled) {
                    // Removes the object read before the request rather than the entry at the
                    // position, so a list that changed in the meantime still loses this
                    // reservation.
                    screen.reservations.remove(reservation);
                    screen.adapter.notifyDataSetChanged();
                }
            });
        });
    }

    /**
     * True when the server answers {"result": "success"}; false when the request fails
     */
    private static boolean cancel(String url, String token, int reservationId) {
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) new URL(url).openConnection();
            // Builds the form body; for example, token "a b" and id 42 give
            // "token=a+b&reservation=42".
            String urlParameters = "token=" + URLEncoder.encode(token, "UTF-8") + "&reservation=" + reservationId;
            connection.setRequestProperty("Authorization", "Bearer RTToken");
            connection.setRequestMethod("POST");
            // The encoded parameters are ASCII and writeBytes writes one byte per char, so the
            // string length equals the number of bytes sent.
            connection.setRequestProperty("Content-Length", Integer.toString(urlParameters.length()));
            connection.setInstanceFollowRedirects(false);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                out.writeBytes(urlParameters);
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                StringBuilder body = new StringBuilder();
                for (String line; (line = reader.readLine()) != null; ) {
                    body.append(line);
                }
                return "success".equals(new JSONObject(body.toString()).optString("result"));
            }
        } catch (Exception e) {
            // Any failure counts as not cancelled, including a connection error, an error status
            // (which makes getInputStream throw) or an unparsable answer.
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
