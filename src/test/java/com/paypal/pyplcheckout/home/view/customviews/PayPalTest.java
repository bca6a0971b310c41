/*
 * Robolectric tests check that small forwarding classes (event listeners, observers, callbacks and
 * runnables) send each call to the target method picked by their integer index. Each target
 * records its latest call in a `last` list, with the method name first and then the arguments, and
 * every assertion compares against that list. Two further tests check that a correlation-id use
 * case falls back to an empty string, and that the checkout state module's factories hand their
 * inputs through to the built objects.
 */
package com.paypal.pyplcheckout.home.view.customviews;

import static org.junit.Assert.*;

import android.view.View;
import com.paypal.pyplcheckout.events.*;
import com.paypal.pyplcheckout.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.flavorauth.FoundationRiskConfig;
import com.paypal.pyplcheckout.flavorfirebasedb.RealTimeDB;
import com.paypal.pyplcheckout.merchant.MagnusCorrelationIdUseCase;
import com.paypal.pyplcheckout.model.PaymentProcessors;
import com.paypal.pyplcheckout.pojo.*;
import com.paypal.pyplcheckout.services.callbacks.FirebaseTokenCallback;
import com.paypal.pyplcheckout.state.dagger.*;
import com.paypal.pyplcheckout.state.data.daos.CheckoutStateDaoImpl;
import com.paypal.pyplcheckout.state.data.repositories.CheckoutStateRepositoryImpl;
import com.paypal.pyplcheckout.utils.*;
import java.util.*;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayPalTest {
    /**
     * Turns an index into the ordinal word of the expected method name; for example, index 2 gives
     * "onThirdEvent".
     */
    private static final String[] ORD = {"First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh", "Eighth", "Ninth", "Tenth"};
    /**
     * One event type and one result data object are passed to every listener, so the recorded
     * arguments can be compared against these same instances.
     */
    private final EventType t = new EventType();
    private final ResultData d = new ResultData();

    /**
     * The comparison is list equality, so both order and count matter; with no extra arguments the
     * expected list holds only the method name.
     */
    private static void is(List<Object> last, Object... expected) {
        assertEquals(Arrays.asList(expected), last);
    }

    @Test
    public void eventListeners() {
        // Each ShippingView listener index has its own handler, while higher indexes clamp on the
        // other two views; for example, i = 8 expects "onNinthEvent", "onFifthEvent" and
        // "onSeventhEvent".
        for (int i = 0; i < 10; i++) {
            var sv = new ShippingView();
            var rv = new PayPalSnappingRecyclerView();
            var pv = new PayPalPoliciesAndRightsLinkView();
            new ShippingViewEventListener(sv, i).onEvent(t, d);
            new SnappingRecyclerViewEventListener(rv, i).onEvent(t, d);
            new PoliciesAndRightsEventListener(pv, i).onEvent(t, d);
            is(sv.last, "on" + ORD[i] + "Event", t, d);
            is(rv.last, "on" + ORD[Math.min(i, 4)] + "Event", t, d);
            is(pv.last, "on" + ORD[Math.min(i, 6)] + "Event", t, d);
        }
    }

    @Test
    public void observers() {
        // The arrays n and values run in parallel: a name at some position is the property whose
        // value sits at the same position.
        String[] n = {"FirstFlag", "ShippingAddress", "ShippingMethods", "SecondFlag", "ThirdFlag", "ContingencyEvent", "PaymentProcessors"};
        Object[] values = {true, new ShippingAddress(), new ShippingMethods(), false, true, new ContingencyEventsModel(), new PaymentProcessors()};
        // Maps each recycler observer index to its property; for example, index 0 takes position
        // 6, PaymentProcessors, and index 3 takes position 5, ContingencyEvent.
        int[] r = {6, 0, 3, 5};
        // ShippingViewObserver indexes 0 to 5 map straight onto n, so index 5 expects
        // "onContingencyEventChanged".
        for (int i = 0; i < 6; i++) {
            var sv = new ShippingView();
            new ShippingViewObserver(sv, i).onChanged(values[i]);
            is(sv.last, "on" + n[i] + "Changed", values[i]);
        }
        for (int i = 0; i < 4; i++) {
            var rv = new PayPalSnappingRecyclerView();
            var bv = new PayPalTopBannerView();
            new SnappingRecyclerViewObserver(rv, i).onChanged(values[r[i]]);
            is(rv.last, "on" + n[r[i]] + "Changed", values[r[i]]);
            // Only index 2 is given true, so each top banner handler gets a value that differs
            // from its neighbours'.
            new TopBannerObserver(bv, i).onChanged(i == 2);
            is(bv.last, "on" + ORD[i] + "FlagChanged", i == 2);
        }
    }

    @Test
    public void callbacksAndRunnable() {
        var rv = new PayPalSnappingRecyclerView();
        var cb = new SnappingRecyclerViewCallbacks(rv);
        var dialog = new DialogMaker();
        cb.onPositiveClick(dialog);
        is(rv.last, "onPositiveDialogClick", dialog);
        cb.onCompleted();
        is(rv.last, "onSmoothScrollCompleted");
        var dismissed = new View(RuntimeEnvironment.getApplication());
        cb.onDismissed(dismissed, 3);
        is(rv.last, "onViewDismissed", dismissed, 3);
        var selected = new View(RuntimeEnvironment.getApplication());
        cb.onSelected(selected, 4);
        is(rv.last, "onViewSelected", selected, 4);
        // Index 0 expects the first task and index 5 the second; no other index is checked.
        new SnappingRecyclerViewRunnable(rv, 0).run();
        is(rv.last, "runFirstTask");
        new SnappingRecyclerViewRunnable(rv, 5).run();
        is(rv.last, "runSecondTask");
    }

    @Test
    public void forwardingListener() {
        var sv = new ShippingView();
        var fb = new FirebaseTokenCallback();
        var utils = new PYPLCheckoutUtils();
        // An anonymous instance gives a unique object, so the recorded callback can be matched by
        // equality.
        uj.a_2 callback = new uj.a_2() {};
        var db = new RealTimeDB();
        var map = new HashMap<>();
        // The index picks the handler, and the test expects the extra constructor argument to come
        // first in the recorded arguments, ahead of the event type and data.
        new ForwardingEventListener(0, sv, callback).onEvent(t, d);
        new ForwardingEventListener(1, fb, db).onEvent(t, d);
        new ForwardingEventListener(7, utils, map).onEvent(t, d);
        is(sv.last, "onEventWithCallback", callback, t, d);
        is(fb.last, "onRealTimeDbEvent", db, t, d);
        is(utils.last, "onEventWithMap", map, t, d);
    }

    @Test
    public void correlationId() {
        assertEquals("cmid", new MagnusCorrelationIdUseCase(() -> new FoundationRiskConfig("cmid")).invoke());
        // A config holding a null id makes invoke return an empty string rather than null.
        assertEquals("", new MagnusCorrelationIdUseCase(() -> new FoundationRiskConfig(null)).invoke());
    }

    @Test
    public void checkoutStateProviders() {
        var m = new CheckoutStateModule();
        var dao = CheckoutStateModule_ProvidesCheckoutStateDaoFactory.create(m).get();
        // The factory yields a CheckoutStateDaoImpl, and a separate direct provider call does not
        // return that same instance.
        assertTrue(dao instanceof CheckoutStateDaoImpl && dao != m.providesCheckoutStateDao());
        // The scope's context is empty; the repository is only checked for keeping this instance.
        CoroutineScope scope = () -> EmptyCoroutineContext.INSTANCE;
        var repo = (CheckoutStateRepositoryImpl)
                CheckoutStateModule_ProvidesCheckoutStateRepositoryFactory.create(m, () -> dao, () -> scope).get();
        // The repository must keep exactly the provided dao and scope, compared by reference.
        assertTrue(repo.dao == dao && repo.scope == scope);
    }
}
