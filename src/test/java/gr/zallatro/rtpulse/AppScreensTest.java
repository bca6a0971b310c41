/*
 * Robolectric tests drive the subscriptions screen and the payment-success screen inside
 * MainActivity's navigation host, against a BackendServer started on the app's domain before each
 * test and stopped after it. launch saves the login token in shared preferences and starts
 * MainActivity with a User holding 12 credits and a Settings object; open then waits for the first
 * load, and await polls the main looper until a loading view is gone.
 * BillingService.setNextPurchasePaid sets the outcome of the next purchase before the add button
 * is clicked, and BackendServer.data exposes the server's stored state for checks after a change.
 * ReservationsTest reuses the static activity field and the launch and shown helpers.
 */
package gr.zallatro.rtpulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import billing.BillingService;

import com.google.android.gms.ads.AdView;

import gr.zallatro.rtpulse.ui.subscriptions.SubscriptionsFragment;
import gr.zallatro.rtpulse.ui.subscriptions.SuccessPaymentFragment;
import gr.zallatro.wayoflife.R;

import models.Settings;
import models.User;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    /**
     * Static so that the helpers, and ReservationsTest, reach the activity most recently launched;
     * each launch overwrites it.
     */
    static MainActivity activity;
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void startServer() throws Exception {
        BackendServer.start(app().getString(R.string.domain));
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    /** Opens MainActivity as the host does for the token's user, who has 12 credits. */
    static SubscriptionsFragment launch(String token, int adsMode, boolean canAddPackets) {
        String prefs = app().getString(R.string.prefs);
        // The preferences file name doubles as the key; commit writes synchronously, so the token
        // is in place before the activity starts.
        app().getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putString(prefs, token).commit();
        User user = new User();
        user.loginToken = token;
        user.credits = 12;
        user.canAddPackets = canAddPackets;
        Settings settings = new Settings();
        settings.adsMode = adsMode;
        Intent intent = new Intent(app(), MainActivity.class).putExtra("user", user).putExtra("settings", settings);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The cast relies on the subscriptions fragment being the start destination.
        return (SubscriptionsFragment) shown();
    }

    static SubscriptionsFragment open(String token, int adsMode, boolean canAddPackets) throws Exception {
        SubscriptionsFragment fragment = launch(token, adsMode, canAddPackets);
        await(fragment.loadingLayout);
        return fragment;
    }

    static Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The destination fragment sits in the host's own container, so the host's id finds it in
        // the child manager.
        return host.getChildFragmentManager().findFragmentById(host.getId());
    }

    /** Runs the main looper until the request running off it has been applied. */
    static void await(View loading) throws Exception {
        // Sleeping gives the background request time to finish and idling runs its posted result;
        // 1000 rounds of 10 ms give up after about 10 seconds.
        for (int i = 0; i < 1000 && loading.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the wait runs out, this assertion fails the test instead of letting it continue
        // against stale views.
        assertEquals(View.GONE, loading.getVisibility());
    }

    static RecyclerView list(SubscriptionsFragment fragment) {
        return fragment.getView().findViewById(R.id.packetsrecycler);
    }

    static void assertToast(Object expected) {
        // An Integer is treated as a string resource id; anything else is compared as literal
        // toast text.
        assertEquals(expected instanceof Integer ? app().getString((Integer) expected) : expected, ShadowToast.getTextOfLatestToast());
    }

    static SuccessPaymentFragment pay(int packetId, String result) throws Exception {
        // Uses a user with ads on and permission to add packets, so the add button is visible.
        SubscriptionsFragment fragment = open("demo-token", 1, true);
        BillingService.setNextPurchasePaid(packetId, "card", result);
        fragment.addPacketButton.performClick();
        SuccessPaymentFragment success = (SuccessPaymentFragment) shown();
        // Clicking after a paid purchase has been set should navigate to the success screen, which
        // then loads on its own.
        await(success.loadingLayout);
        return success;
    }

    @Test
    public void subscriptionsLoadPacketsAndStatus() throws Exception {
        SubscriptionsFragment fragment = open("demo-token", 1, true);
        // The server holds two packets for "demo-token", and the second row is "Ten sessions".
        assertEquals(2, list(fragment).getChildCount());
        assertEquals("Ten sessions", ((TextView) list(fragment).getChildAt(1).findViewById(R.id.packet_name)).getText().toString());
        assertTrue(fragment.subscriptionSwitch.isChecked());
        assertEquals(View.GONE, fragment.noSubscriptionsText.getVisibility());
        // With ads mode 1, the ad view gets a load request.
        assertNotNull(((AdView) fragment.getView().findViewById(R.id.mypackets_ad)).request);
        assertEquals(View.VISIBLE, fragment.addPacketButton.getVisibility());
    }

    @Test
    public void subscriptionsEmptyAdsOffNoAddPermissionUnknownTokenAndOffline() throws Exception {
        // "new-token" has no subscriptions; ads mode 0 hides the ad without requesting it, and no
        // add permission hides the button.
        SubscriptionsFragment fragment = open("new-token", 0, false);
        assertEquals(View.VISIBLE, fragment.noSubscriptionsText.getVisibility());
        assertFalse(fragment.subscriptionSwitch.isChecked());
        AdView ad = fragment.getView().findViewById(R.id.mypackets_ad);
        assertEquals(View.GONE, ad.getVisibility());
        assertNull(ad.request);
        assertEquals(View.GONE, fragment.addPacketButton.getVisibility());

        fragment = open("unknown-token", 1, true);
        // An unknown token leaves no response, and the empty-state text stays hidden, unlike for a
        // user who simply has none.
        assertNull(fragment.response);
        assertEquals(View.GONE, fragment.noSubscriptionsText.getVisibility());

        // A null active network makes the screen offline; this holds for the rest of the test.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fragment = open("demo-token", 1, true);
        assertToast(R.string.no_network);
        assertNull(fragment.response);
        assertEquals(0, list(fragment).getChildCount());
    }

    static boolean click(SubscriptionsFragment fragment) throws Exception {
        fragment.subscriptionSwitch.performClick();
        await(fragment.loadingLayout);
        // Reads the server's stored flag, not the switch, so the tests can tell local state from
        // server state.
        return BackendServer.data.getJSONObject("users").getJSONObject("demo-token").getBoolean("active");
    }

    @Test
    public void switchOfflineKeepsStoredStateThenCancelsAndRenewsRenewal() throws Exception {
        SubscriptionsFragment fragment = open("demo-token", 1, true);
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Offline, the server keeps its value and the switch snaps back to checked.
        assertTrue(click(fragment));
        assertToast(R.string.no_internet_access);
        assertTrue(fragment.subscriptionSwitch.isChecked());

        // Restores the network captured before going offline.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertFalse(click(fragment));
        assertToast(R.string.cancel_subscription_success);
        assertFalse(fragment.subscriptionSwitch.isChecked());
        assertEquals(View.VISIBLE, fragment.subscriptionSwitch.getVisibility());

        assertTrue(click(fragment));
        assertToast(R.string.enable_subscription_success);
        assertTrue(fragment.subscriptionSwitch.isChecked());
    }

    @Test
    public void switchFailedUnknownAndNotChangeable() throws Exception {
        SubscriptionsFragment fragment = open("new-token", 1, true);
        fragment.subscriptionSwitch.performClick();
        await(fragment.loadingLayout);
        // The server's own message is shown as the toast text.
        assertToast("You have no recurring packet");
        assertFalse(fragment.subscriptionSwitch.isChecked());

        // Any result other than success, such as "pending", gives the generic unknown-error toast.
        SubscriptionsFragment.handleStatusChangeResult(fragment, new JSONObject("{\"result\":\"pending\"}"));
        assertToast(R.string.unknown_error_not);
        // A success reply saying the status cannot change hides the switch.
        SubscriptionsFragment.handleStatusChangeResult(fragment, new JSONObject("{\"result\":\"success\",\"can-change-status\":false}"));
        assertToast(R.string.enable_subscription_success);
        assertEquals(View.GONE, fragment.subscriptionSwitch.getVisibility());

        // A status without an id is dropped; a change then starts from an inactive one
        SubscriptionsFragment.applySubscriptionData(fragment, new JSONObject("{\"packets\":[],\"subscription-status\":{\"active\":true}}"));
        assertNull(fragment.subscriptionStatus);
        fragment.subscriptionSwitch.performClick();
        await(fragment.loadingLayout);
        assertToast("You have no recurring packet");
        assertFalse(fragment.subscriptionSwitch.isChecked());
        // A success reply that still allows changes turns the switch on.
        SubscriptionsFragment.handleStatusChangeResult(fragment, new JSONObject("{\"result\":\"success\",\"can-change-status\":true}"));
        assertToast(R.string.enable_subscription_success);
        assertTrue(fragment.subscriptionSwitch.isChecked());
    }

    @Test
    public void rowTapShowsPacketDetails() throws Exception {
        SubscriptionsFragment fragment = open("demo-token", 1, true);
        View row = list(fragment).getChildAt(1);
        // Touches one pixel inside the row's top-left corner; a down and an up 10 ms apart count
        // as a tap.
        float x = row.getLeft() + 1;
        float y = row.getTop() + 1;
        list(fragment).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list(fragment).dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        TextView details = fragment.getView().findViewById(R.id.packet_details);
        assertEquals(View.VISIBLE, details.getVisibility());
        // The details begin with the packet name, then its credits and duration.
        assertTrue(details.getText().toString().startsWith("Ten sessions: 10 credits for 3 month"));
    }

    @Test
    public void addPacketPaidOpensSuccessPayment() throws Exception {
        SuccessPaymentFragment success = pay(2, "approved");
        assertEquals(2, success.packet.id);
        assertEquals("card", success.payment.type);
        assertEquals("approved", success.payment.result);
    }

    @Test
    public void addPacketPaidAfterLoadWithNoAnswerOpensSuccessPayment() throws Exception {
        // A purchase still opens the success screen even when the packet list got no answer.
        SubscriptionsFragment fragment = open("unknown-token", 1, true);
        BillingService.setNextPurchasePaid(2, "card", "approved");
        fragment.addPacketButton.performClick();
        await(((SuccessPaymentFragment) shown()).loadingLayout);
    }

    @Test
    public void addPacketUnpaidAndWhileLoading() throws Exception {
        SubscriptionsFragment fragment = open("demo-token", 1, true);
        // No purchase was set up, so the click leaves the subscriptions screen in place.
        fragment.addPacketButton.performClick();
        assertTrue(shown() instanceof SubscriptionsFragment);

        // The server answers only once the lock is released, so the packets are still loading
        synchronized (BackendServer.class) {
            fragment = launch("demo-token", 1, true);
            BillingService.setNextPurchasePaid(2, "card", "approved");
            fragment.addPacketButton.performClick();
        }
        // While packets are still loading, a click shows this toast and does not navigate, yet the
        // purchase has already been started.
        assertToast(R.string.packets_loading);
        assertTrue(shown() instanceof SubscriptionsFragment);
        assertNotNull(BillingService.purchase());
        await(fragment.loadingLayout);
    }

    @Test
    public void successPaymentUpdatesCredits() throws Exception {
        SuccessPaymentFragment success = pay(2, "approved");
        // Packet 2 adds 10 credits, so 12 becomes 22, and both the success screen's user and the
        // activity's user show it.
        assertEquals(22, success.user.credits);
        assertEquals(22, activity.user.credits);
    }

    @Test
    public void successPaymentFailedUnknownAndNoAnswer() throws Exception {
        // Packet 9 is refused by the server and a declined payment is reported; neither changes
        // the 12 credits.
        SuccessPaymentFragment success = pay(9, "approved");
        assertToast("This packet is not on sale");
        pay(2, "declined");
        assertToast("The payment was not approved");
        assertEquals(12, activity.user.credits);
        // An unknown result such as "pending" gives the generic unknown-error toast.
        SuccessPaymentFragment.handleCreateResult(success, new JSONObject("{\"result\":\"pending\"}"));
        assertToast(R.string.unknown_error_not);

        SubscriptionsFragment fragment = open("demo-token", 1, true);
        // With the server stopped, the success screen gets no answer, still finishes loading, and
        // leaves the credits unchanged.
        BackendServer.stop();
        BillingService.setNextPurchasePaid(2, "card", "approved");
        fragment.addPacketButton.performClick();
        await(((SuccessPaymentFragment) shown()).loadingLayout);
        assertEquals(12, activity.user.credits);
    }

    @Test
    public void scheduleTextGoesToSubscriptions() throws Exception {
        pay(2, "approved");
        ((SuccessPaymentFragment) shown()).getView().findViewById(R.id.success_payment_schedule_textview).performClick();
        SubscriptionsFragment fragment = (SubscriptionsFragment) shown();
        assertEquals(22, fragment.user.credits);
        await(fragment.loadingLayout);
        // The bought packet now appears as a third row.
        assertEquals(3, list(fragment).getChildCount());
    }

    @Test
    public void navHostShowsStartAndPrefersSavedGraphToArguments() throws Exception {
        open("demo-token", 1, true);
        NavHostFragment main = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The host opens on the subscriptions destination.
        assertEquals(R.id.nav_subscriptions, main.getNavController().getCurrentDestination().id);

        Bundle saved = main.getSavedStateRegistry().performSave();
        Bundle graph = new Bundle();
        // Stores a graph id in saved state under the key the navigation host reads when restoring.
        graph.putInt("android-support-nav:fragment:graphId", R.xml.mobile_navigation);
        saved.putBundle("android-support-nav:fragment:graphId", graph);
        // The argument given here is not a navigation graph, so the restored host must take its
        // graph from saved state instead.
        NavHostFragment restored = NavHostFragment.create(R.layout.packet_row, null);
        restored.getSavedStateRegistry().performRestore(saved);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, restored).commitNow();
        SubscriptionsFragment fragment = (SubscriptionsFragment) shown();
        // The restored screen gets the activity's user, with the same token as before.
        assertEquals("demo-token", fragment.user.loginToken);
        await(fragment.loadingLayout);
    }
}
