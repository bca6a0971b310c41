/*
 * Robolectric tests open the reservation screens through MainActivity's navigation, using
 * AppScreensTest's launch and shown helpers and a BackendServer started before each test and
 * stopped after it. Each screen receives two reservations and the logged user and settings as
 * arguments. A row is long-pressed to open its popup menu, and picking the cancel item or the
 * profile item is checked against the list that remains, the reservation ids the server still
 * holds, and the profile that opens. Server state carries over between the two screens opened
 * within one test.
 */
package gr.zallatro.rtpulse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.*;
import android.widget.*;
import androidx.navigation.fragment.NavHostFragment;
import app.dispatch.MultiTypeHandler;
import com.google.android.gms.internal.ads.il0;
import gr.zallatro.wayoflife.R;
import java.util.ArrayList;
import menus.ReservationItemListener;
import model.Reservation;
import models.Settings;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import reservations.ReservationsScreen;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ReservationsTest {
    /**
     * The same instance is passed to every screen, so the profile check can compare it by
     * reference.
     */
    private final Settings settings = new Settings();

    @Before
    public void startServer() throws Exception {
        BackendServer.start(AppScreensTest.app().getString(R.string.domain));
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    // Opens the screen through MainActivity's navigation with the server's reservations 31 (Maria, user 8) and 32 (Nikos, user 9).
    private ReservationsScreen open(int destination) {
        ArrayList<Reservation> reservations = new ArrayList<>();
        for (String name : new String[] {"Maria", "Nikos"}) {
            Reservation reservation = new Reservation();
            // Ids and user ids follow the list size, giving 31 with user 8 for Maria, then 32 with
            // user 9 for Nikos.
            reservation.id = 31 + reservations.size();
            reservation.userId = 8 + reservations.size();
            reservation.memberName = name;
            reservations.add(reservation);
        }
        Bundle args = new Bundle();
        args.putParcelableArrayList("reservations", reservations);
        args.putParcelable("settings", settings);
        // Launching provides the logged user that the screen is expected to pass on to the
        // profile.
        args.putParcelable("user", AppScreensTest.launch("demo-token", 0, false).user);
        NavHostFragment.findNavController(AppScreensTest.shown()).navigate(destination, args, null);
        // Runs the pending navigation so that shown returns the new screen.
        shadowOf(Looper.getMainLooper()).idle();
        return (ReservationsScreen) AppScreensTest.shown();
    }

    // Long-presses the row and picks the item of the popup menu that opens.
    private void pick(ReservationsScreen screen, int row, int item) {
        ListView list = (ListView) screen.getView();
        // The row index serves as both position and id when the listener is called directly.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
        assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(item));
    }

    // Waits for the cancel running off the main thread, then tells what the list and the server keep.
    private String cancelled(ReservationsScreen screen) throws Exception {
        // Polls for up to 500 rounds of 10 ms until the list drops below two entries.
        for (int i = 0; i < 500 && screen.reservations.size() == 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // JSONObject.names returns null once no keys are left, which is how the second cancel
        // shows up as "null".
        return screen.reservations + " " + BackendServer.data.getJSONObject("reservations").names();
    }

    // Picks the profile item; tells what the profile shows, and whether it got the logged user and settings.
    private String profile(ReservationsScreen screen, int row) {
        pick(screen, row, 1);
        Bundle args = AppScreensTest.shown().getArguments();
        // True only if the profile got the screen's logged user and this test's settings, both
        // compared by reference.
        return ((TextView) AppScreensTest.shown().getView()).getText() + " " + (args.get("loggedUser") == screen.loggedUser && args.get("settings") == settings);
    }

    @Test
    public void popupMenuCancelsOrOpensTheProfileOnBothScreens() throws Exception {
        ReservationsScreen list = open(R.id.nav_reservation_list_fragment);
        pick(list, 0, 0);
        // The list screen cancels straight away, with no confirmation dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("[Nikos] [\"32\"]", cancelled(list));
        // After the cancel, row 0 is Nikos, so his profile, user 9, opens.
        assertEquals("User 9 true", profile(list, 0));

        ReservationsScreen members = open(R.id.nav_member_reservations);
        pick(members, 1, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The member screen asks for confirmation first, naming the member of the chosen row.
        assertEquals("Cancel the reservation of Nikos", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Reservation 31 is already gone from the server, so cancelling 32 leaves it with none.
        assertEquals("[Maria] null", cancelled(members));
        assertEquals("User 8 true", profile(members, 0));

        // Kind 1, or a popup without an item listener, handles nothing.
        il0 popup = new il0(AppScreensTest.activity, null, R.menu.reservation_menu);
        assertFalse(popup.menu.performIdentifierAction(R.id.cancel_reservation, 0));
        popup.J = new ReservationItemListener(1, 0, list);
        popup.menu.callback = new MultiTypeHandler(1, popup);
        assertFalse(popup.menu.performIdentifierAction(R.id.cancel_reservation, 0));
    }
}
