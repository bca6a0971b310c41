/*
 * Robolectric tests for DispatchingFunction0, which pairs an index with a target and, on invoke,
 * runs the action that index selects on that target and returns its result. run builds a fresh
 * function per call, so only the targets carry state between calls. Tests group indexes by theme:
 * state reads, preferences and view models, navigation host setup and restore, payment launcher
 * factories, view bindings and address schemas. setUp gives each test a resumed FragmentActivity
 * whose content is a container with id fragment_container, into which host commits
 * NavHostFragments.
 */
package app.lambdas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.k_2;
import androidx.lifecycle.m1_2;
import androidx.navigation.fragment.NavHostFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import addresses.AddressLauncherCallbacks;
import addresses.AddressRepository;
import addresses.CountryAddressSchema;
import appstate.AppViewModel;
import authentication.AuthenticatorSource;
import cards.AccountRangeStore;
import challenge.ChallengeSubmitDialog;
import checkout.PrefsRepository;
import checkout.SelectionScreen;
import checkout.SheetController;
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity;
import com.stripe.android.paymentsheet.PaymentSheetAuthenticators;
import com.stripe.android.ui.core.cardscan.CardScanActivity;
import components.Component;
import controls.ActionItem;
import datastore.FileDataStore;
import dialogbindings.StripeChallengeSubmitDialogBinding;
import forms.FormController;
import forms.FormEvent;
import googlepay.PaymentsClientFactory;
import gr.zallatro.wayoflife.R;
import holders.StateHolder;
import kotlin.Unit;
import navigation.GraphInflater;
import navigation.HostNavigationController;
import navigation.NavDestination;
import navigation.NavGraph;
import navigation.NavigationController;
import navigators.FragmentDestinationNavigator;
import options.OptionState;
import popup.PopupWindowLayout;
import records.TextRecord;
import runtime.ValueState;
import scanbindings.StripeActivityCardScanBinding;
import text.TextSource;
import values.ProvidedValue;
import wallet.WalletClient;

@RunWith(RobolectricTestRunner.class)
public class DispatchingFunction0Test {
    private FragmentActivity activity;

    public static final class ArgsModel {
        /**
         * Model built from a Bundle, letting a factory's create show which args it passed.
         */
        final Bundle args;

        public ArgsModel(Bundle args) {
            this.args = args;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // host replaces this container's content; the NavHostFragment's own view takes the same
        // id, as the graph test checks.
        container.setId(R.id.fragment_container);
        activity.setContentView(container);
    }

    private static Object run(int index, Object target) {
        return new DispatchingFunction0(index, target).invoke();
    }

    private NavHostFragment host(Bundle savedState) {
        NavHostFragment host = new NavHostFragment();
        // Restoring the registry before the commit lets the host see the saved bundle once it is
        // created; null gives a fresh host.
        host.getSavedStateRegistry().performRestore(savedState);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, host).commitNow();
        return host;
    }

    @Test
    public void viewNodeObservesReadsOnlyWhenObservingUpdates() {
        ValueState a = new ValueState("a");
        ValueState b = new ValueState("b");
        int[] runs = {0};
        ViewNode node = new ViewNode(activity);
        node.update = () -> {
            a.getValue();
            b.getValue();
            runs[0]++;
            return Unit.INSTANCE;
        };
        // With observesUpdates false, update is not run at all, so runs is still 0 after the
        // change.
        run(0, node);
        a.setValue("a1");
        assertEquals(0, runs[0]);
        node.observesUpdates = true;
        // Now observing: the run counts 1 and each change to either state read in update reruns it
        // at once, giving 2, 3 and 4.
        run(0, node);
        a.setValue("a2");
        assertEquals(2, runs[0]);
        b.setValue("b2");
        assertEquals(3, runs[0]);
        a.setValue("a3");
        assertEquals(4, runs[0]);
    }

    @Test
    public void eligibility() {
        PopupWindowLayout popup = new PopupWindowLayout(activity);
        popup.addView(new View(activity));
        // measure(0, 0) passes two UNSPECIFIED specs, so the layout is sized to its content.
        popup.measure(0, 0);
        // Index 1: a child without an anchor is false; below, an attached anchor makes it true and
        // removing the children makes it false again.
        assertFalse((Boolean) run(1, popup));
        popup.anchor = new View(activity);
        activity.setContentView(popup.anchor);
        assertTrue((Boolean) run(1, popup));
        popup.removeAllViews();
        popup.measure(0, 0);
        assertFalse((Boolean) run(1, popup));

        // Index 10 returns the held state's value.
        assertTrue((Boolean) run(10, new StateHolder(new ValueState(true))));

        SelectionScreen screen = new SelectionScreen();
        screen.enabled = true;
        // Index 20 is false with no configuration or only card, true once google_pay joins card,
        // and false again when the screen is disabled.
        assertFalse((Boolean) run(20, screen));
        screen.arguments.configuration = new SelectionScreen.Configuration();
        screen.arguments.configuration.options = new SelectionScreen.Options();
        screen.arguments.configuration.options.items = Collections.singletonList("card");
        assertFalse((Boolean) run(20, screen));
        screen.arguments.configuration.options.items = Arrays.asList("card", "google_pay");
        assertTrue((Boolean) run(20, screen));
        screen.enabled = false;
        assertFalse((Boolean) run(20, screen));

        OptionState option = new OptionState();
        // Index 25 mirrors the option's enabled flag.
        assertFalse((Boolean) run(25, option));
        option.enabled = true;
        assertTrue((Boolean) run(25, option));
    }

    @Test
    public void secondDataStoreOnOneFileIsRefused() {
        File file = new File(activity.getFilesDir(), "settings.preferences_pb");
        // Index 2 returns the store's file; the file then stays claimed, so a second store on it
        // throws IllegalStateException.
        assertEquals(file, run(2, new FileDataStore(() -> file)));
        assertThrows(IllegalStateException.class, () -> run(2, new FileDataStore(() -> file)));
    }

    @Test
    public void clearsHolderAndGetsSavedStateModel() {
        k_2 holder = new k_2();
        holder.b = "value";
        // Index 3 is expected to set the holder's b to null.
        run(3, holder);
        assertNull(holder.b);
        Object model = run(4, activity);
        // Index 4 returns the same object m1_2.e gives for this activity; a second activity gets a
        // different one.
        assertSame(model, m1_2.e(activity));
        assertFalse(model == run(4, Robolectric.buildActivity(FragmentActivity.class).get()));
    }

    @Test
    public void navHostBuildsControllerThatReadsGraph() {
        // Index 7 throws IllegalStateException for a host not yet added to an activity.
        assertThrows(IllegalStateException.class, () -> run(7, new NavHostFragment()));

        NavHostFragment host = host(null);
        HostNavigationController controller = host.getNavController();
        // An attached host's controller registers both dialog and fragment navigators, the
        // fragment one bound to the container id.
        assertNotNull(controller.navigatorProvider.get("dialog"));
        FragmentDestinationNavigator navigator = (FragmentDestinationNavigator) controller.navigatorProvider.get("fragment");
        assertEquals(R.id.fragment_container, navigator.containerId);
        assertEquals(R.id.fragment_container, host.getView().getId());
        assertNull(controller.getCurrentDestination());

        GraphInflater inflater = controller.navInflaterLazy.getValue();
        // Inflating the real graph must expose its id, start destination, class names and action
        // target; the start destination uses the host's own fragment navigator.
        NavGraph graph = inflater.inflate(R.xml.mobile_navigation);
        assertEquals(R.id.mobile_navigation, graph.id);
        assertEquals(R.id.nav_subscriptions, graph.startDestination);
        NavDestination start = graph.destinations.get(R.id.nav_subscriptions);
        assertEquals("gr.zallatro.rtpulse.ui.subscriptions.SubscriptionsFragment", start.className);
        assertSame(navigator, start.navigator);
        assertEquals(R.id.nav_success_payment, start.actions.get(R.id.action_nav_subscriptions_to_nav_success_payment));
        assertEquals("gr.zallatro.rtpulse.ui.subscriptions.SuccessPaymentFragment",
                graph.destinations.get(R.id.nav_success_payment).className);
    }

    /**
     * Builds a two-destination graph of plain Fragments on the controller's fragment navigator,
     * starting at nav_subscriptions, so navigating creates no app screens.
     */
    private static NavGraph plainGraph(NavigationController controller) {
        NavGraph graph = new NavGraph();
        for (int id : new int[] {R.id.nav_subscriptions, R.id.nav_success_payment}) {
            NavDestination destination = new NavDestination();
            destination.id = id;
            destination.className = Fragment.class.getName();
            destination.navigator = controller.navigatorProvider.get("fragment");
            graph.destinations.put(id, destination);
        }
        graph.startDestination = R.id.nav_subscriptions;
        return graph;
    }

    @Test
    public void navStateSavesAndRestores() {
        HostNavigationController first = host(null).getNavController();
        int[] updates = {0};
        first.destinationChangedListeners.add(() -> updates[0]++);
        // Counted from here on: index 6, setting the graph and navigating together must give the
        // listener exactly three calls.
        run(6, first);
        first.setGraph(plainGraph(first), null);
        Bundle args = new Bundle();
        args.putString("packet", "gold");
        // The args must reach the new fragment, which sits in the host's child manager under the
        // same container id.
        first.navigate(R.id.nav_success_payment, args, null);
        assertEquals(3, updates[0]);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("gold", shown.getArguments().getString("packet"));

        Bundle saved = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .getSavedStateRegistry().performSave();
        NavHostFragment restored = host(saved);
        HostNavigationController second = restored.getNavController();
        // Setting the graph after restore brings back the saved back stack instead of going to the
        // start, so nav_success_payment is current and its fragment keeps its args.
        second.setGraph(plainGraph(second), null);
        assertEquals(R.id.nav_success_payment, second.getCurrentDestination().id);
        assertEquals("gold", restored.getChildFragmentManager().findFragmentById(R.id.fragment_container)
                .getArguments().getString("packet"));
    }

    @Test
    public void valuesAndPreferences() throws Exception {
        // Index 8 reads timestamp as a long, giving -1 when it is missing or not a number.
        assertEquals(5L, run(8, new JSONObject("{\"timestamp\":5}")));
        assertEquals(-1L, run(8, new JSONObject("{}")));
        assertEquals(-1L, run(8, new JSONObject("{\"timestamp\":\"soon\"}")));
        // Indexes 9 and 18 return the named private SharedPreferences; assertSame works because a
        // Context returns one cached instance per file name.
        assertSame(activity.getSharedPreferences("InMemoryCardAccountRangeSource.Store.2", Context.MODE_PRIVATE),
                run(9, new AccountRangeStore(activity)));
        assertSame(activity.getSharedPreferences("DefaultPrefsRepository", Context.MODE_PRIVATE), run(18, new PrefsRepository(activity)));
        ProvidedValue value = new ProvidedValue(1);
        assertSame(value, run(11, value));
        // Indexes 15, 17 and 19 resolve a string resource, return the record's text and call the
        // component's supplier.
        assertEquals("Way of Life", run(15, new TextSource(activity, R.string.app_name)));
        assertEquals("typed", run(17, new TextRecord("typed")));
        assertEquals("made", run(19, new Component(() -> "made")));
    }

    @Test
    public void walletClientAndGooglePayFactories() {
        // Index 12 builds the wallet client on the activity itself; the TEST environment becomes 3
        // in its options.
        WalletClient client = (WalletClient) run(12, new PaymentsClientFactory(activity, PaymentsClientFactory.Environment.TEST));
        assertEquals(3, client.options.environment);
        assertSame(activity, client.context);

        Bundle launcherArgs = new Bundle();
        launcherArgs.putString("launcher", "pay");
        Bundle methodArgs = new Bundle();
        methodArgs.putString("launcher", "method");
        // Indexes 13 and 14 return factories that give each created model the extra_args bundle
        // from their own activity's intent, told apart by the launcher strings.
        androidx.lifecycle.x1_2 launcher = (androidx.lifecycle.x1_2) run(13, Robolectric.buildActivity(
                GooglePayLauncherActivity.class, new Intent().putExtra("extra_args", launcherArgs)).get());
        androidx.lifecycle.x1_2 methods = (androidx.lifecycle.x1_2) run(14, Robolectric.buildActivity(
                GooglePayPaymentMethodLauncherActivity.class, new Intent().putExtra("extra_args", methodArgs)).get());
        assertEquals("pay", launcher.create(ArgsModel.class).args.getString("launcher"));
        assertEquals("method", methods.create(ArgsModel.class).args.getString("launcher"));
    }

    @Test
    public void authenticatorsOnlyWhenIncluded() {
        PaymentSheetAuthenticators.INSTANCE.get().put(String.class, "authenticator");
        // Index 16 returns the shared static authenticator map, with the entry put above, only
        // when authenticators are included; otherwise an empty map.
        assertEquals("authenticator", ((Map<?, ?>) run(16, new AuthenticatorSource(true))).get(String.class));
        assertTrue(((Map<?, ?>) run(16, new AuthenticatorSource(false))).isEmpty());
    }

    @Test
    public void actions() {
        SheetController sheet = new SheetController(() -> Collections.singletonList("card"));
        sheet.selection = "card";
        // Index 21 clears the selection and reloads the options from the supplier.
        run(21, sheet);
        assertNull(sheet.selection);
        assertEquals(Collections.singletonList("card"), sheet.options);

        FormController form = new FormController();
        // Run once with no listener, index 22 must not fail; once a listener is set it receives
        // FormEvent.DEFAULT.
        run(22, form);
        FormEvent[] seen = {null};
        form.dispatcher.listener = event -> {
            seen[0] = event;
            return Unit.INSTANCE;
        };
        run(22, form);
        assertSame(FormEvent.DEFAULT, seen[0]);

        int[] calls = {0};
        run(27, new AddressLauncherCallbacks(() -> {
            calls[0]++;
            return Unit.INSTANCE;
        }));
        ActionItem item = new ActionItem();
        // Index 28 does nothing without an action and runs it once set; with index 27's callback
        // that totals 2 calls.
        run(28, item);
        item.action = () -> {
            calls[0]++;
            return Unit.INSTANCE;
        };
        run(28, item);
        assertEquals(2, calls[0]);
    }

    @Test
    public void bindings() {
        StripeChallengeSubmitDialogBinding dialog = (StripeChallengeSubmitDialogBinding) run(23, new ChallengeSubmitDialog(activity));
        assertSame(dialog.root.findViewById(R.id.progress_bar), dialog.progressBar);
        StripeActivityCardScanBinding scan = (StripeActivityCardScanBinding) run(24,
                Robolectric.buildActivity(CardScanActivity.class).get());
        assertTrue(scan.root instanceof ConstraintLayout);
        assertNotNull(scan.root.findViewById(R.id.fragment_container));
        // A layout whose progress bar lost its id: the error names the missing view
        ChallengeSubmitDialog bare = new ChallengeSubmitDialog(activity) {
            @Override
            public LayoutInflater getLayoutInflater() {
                // cloneInContext gives an inflater on which setFactory may still be called, since
                // LayoutInflater accepts a factory only once per instance.
                LayoutInflater inflater = LayoutInflater.from(activity).cloneInContext(activity);
                // A plain View, which has no id, stands in for any tag ending in
                // ProgressIndicator; returning null leaves other tags to normal inflation.
                inflater.setFactory((name, context, attrs) -> name.endsWith("ProgressIndicator") ? new View(context) : null);
                return inflater;
            }
        };
        // Only the message's end is fixed, as it ends with the view's full resource name.
        assertTrue(assertThrows(NullPointerException.class, () -> run(23, bare)).getMessage().endsWith("id/progress_bar"));
    }

    @Test
    public void addressSchemasForEachSupportedCountry() {
        // Index 26 returns schemas keyed by country code, in the order of the supported-countries
        // list.
        Map<?, ?> schemas = (Map<?, ?>) run(26, new AddressRepository(activity.getResources()));
        assertEquals(AddressRepository.Companion.getSupportedCountries(), List.copyOf(schemas.keySet()));
        // Fields are checked by position: GR's third is postalCode, required.
        assertEquals(new CountryAddressSchema("postalCode", true), ((List<?>) schemas.get("GR")).get(2));
        assertEquals(new CountryAddressSchema("administrativeArea", true), ((List<?>) schemas.get("US")).get(3));
        assertEquals(new CountryAddressSchema("locality", true), ((List<?>) schemas.get("GB")).get(2));
    }

    @Test
    public void appViewModelPerActivity() {
        // Index 29 creates an AppViewModel holding the activity's application; index 30 on the
        // same activity returns that same instance.
        AppViewModel model = (AppViewModel) run(29, activity);
        assertSame(activity.getApplication(), model.application);
        assertSame(model, run(30, activity));
    }
}
