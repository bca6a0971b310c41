/*
 * Robolectric tests for MultiTypeHandler, where the kind given to a constructor, together with the
 * target object, picks which of many unrelated behaviours a call exercises, from ad loading and
 * parcel writing to menus, tokens and binder calls. Each test builds fresh handlers over real or
 * recording targets and checks the targets' state or the seen list. Proxy recorders, listeners and
 * callbacks append to seen in call order, so list assertions also check ordering. RowsProvider
 * serves cursors through a real content resolver and keeps each one for a close check.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adclient.AdClientConfig;
import adrequest.*;
import analytics.*;
import android.content.*;
import android.content.res.ColorStateList;
import android.database.*;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.*;
import android.widget.Toolbar;
import androidx.cardview.widget.*;
import androidx.recyclerview.widget.*;
import androidx.viewpager2.widget.ViewPager2;
import auth.AuthState;
import client.RequestPayload;
import com.android.internal.view.menu.MenuPresenter;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.j3_2;
import com.paypal.android.platform.authsdk.authcommon.ChallengeResult;
import fontdata.FontEntry;
import java.lang.reflect.Proxy;
import java.util.*;
import kotlin.NotImplementedError;
import menu.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import overlay.OverlayController;
import pager.PageAccessibilityProvider;
import platform.ApiLevelImpl;
import service.*;
import session.TokenSet;
import tasks.TaskResult;
import telemetry.TelemetrySession;
import ui.ToolbarMenuCallback;
import widget.ActionPresenter;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    private final List<Object> seen = new ArrayList<>();

    // content://rows/<n>: n rows, keys repeating after 300; no cursor for n < 0.
    public static class RowsProvider extends ContentProvider {
        /**
         * Static and never cleared; keeps every result handed out, nulls included, for the close
         * check.
         */
        static final List<Cursor> served = new ArrayList<>();

        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            int rows = Integer.parseInt(uri.getLastPathSegment());
            MatrixCursor cursor = rows < 0 ? null : new MatrixCursor(columns);
            for (int i = 0; i < rows; i++) {
                // % binds tighter than +, so in a 301-row cursor row 300 repeats key k0 with value
                // v300; a negative count skips the loop, leaving the null cursor untouched.
                cursor.addRow(new Object[] {"k" + i % 300, "v" + i});
            }
            served.add(cursor);
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String w, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String w, String[] a) { return 0; }
    }

    // Records each call as its method name and first argument; answers `answer` where a boolean is due.
    private <T> T recorder(Class<T> type, boolean answer) {
        // List.add returns true, so a boolean method answers exactly answer and a void one ignores
        // it; args[0] is read, so each recorded call needs an argument.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (p, method, args) -> seen.add(method.getName() + args[0]) && answer));
    }

    @Test
    public void loadAdRunsOnTheExecutorOnlyWhenBothFlagsHold() throws Exception {
        // Flags 3, 2, 1: the first flag holds for 3 and 2, the config flag for 3 and 1, so only 3
        // has both.
        for (int flags = 3; flags > 0; flags--) {
            ag_2.j.value = flags != 1;
            AdClientConfig.shared.flags.put(df_2.x9, flags != 2);
            MultiTypeHandler.loadAd(context, new AdUnit("unit"), new AdRequestSpec(null), (unit, params, code) -> seen.add(Thread.currentThread()));
            // Waiting on a no-op task sent to ls.b keeps the loop from changing the flags while a
            // load queued there earlier is still pending.
            ls.b.submit(() -> null).get();
        }
        AdClientConfig.shared.flags.put(df_2.x9, false);
        assertEquals(List.of("ads-background", Thread.currentThread(), Thread.currentThread()), List.of(((Thread) seen.get(0)).getName(), seen.get(1), seen.get(2)));
    }

    @Test
    public void writeLongWritesTheUnitCodeAndTheValue() {
        // Kind 6 keeps a Parcel as its target.
        MultiTypeHandler handler = new MultiTypeHandler(6, 0);
        Parcel expected = Parcel.obtain();
        // Types unspecified, sp, em and an unknown one: codes 0, 1, 2 and 0, the value after all but the first.
        for (long type = 0; type < 4; type++) {
            // Bits 32 and up hold the type, the low 32 the float; 12.5f has a clear sign bit, so
            // widening its int bits does not spill into the type.
            handler.writeLong(type << 32 | Float.floatToRawIntBits(12.5f));
            expected.writeByte((byte) (type % 3));
            // Type 3 is unknown: it gets code 0 like type 0, yet its value is still written.
            if (type > 0) {
                expected.writeFloat(12.5f);
            }
        }
        assertArrayEquals(expected.marshall(), ((Parcel) handler.target).marshall());
    }

    @Test
    public void getItemsIsAReadOnlyViewOfTheSet() {
        MultiTypeHandler handler = new MultiTypeHandler(3, 0);
        Set items = handler.getItems();
        ((Set) handler.target).add("a");
        // The set is changed after getItems and the change shows through the view, so the view is
        // not a copy.
        assertTrue(items.contains("a"));
        assertThrows(UnsupportedOperationException.class, () -> items.add("b"));
    }

    private Map query(int rows) {
        return (Map) new MultiTypeHandler(0, new j3_2(context.getContentResolver(), Uri.parse("content://rows/" + rows))).queryMap();
    }

    @Test
    public void queryMapReadsRowsAndClosesTheCursor() {
        Robolectric.setupContentProvider(RowsProvider.class, "rows");
        Map small = query(2);
        Map large = query(301);
        // 301 rows give 300 entries because the later duplicate k0 overwrites with v300; zero rows
        // and a null cursor both give an empty map. List.of evaluates left to right, so query(0)
        // and query(-1) run after small and large.
        assertEquals(List.of(ArrayMap.class, Map.of("k0", "v0", "k1", "v1"), HashMap.class, 300, "v300", Map.of(), Map.of()),
                List.of(small.getClass(), new HashMap(small), large.getClass(), large.size(), large.get("k0"), query(0), query(-1)));
        // All four served results must be closed or null: three cursors and the one null.
        assertEquals(4, RowsProvider.served.stream().filter(cursor -> cursor == null || cursor.isClosed()).count());
    }

    @Test
    public void handleOverlayEventNotifiesAndResets() {
        OverlayController overlay = new OverlayController();
        overlay.listeners.add((name, params) -> seen.add(name + params));
        // Five codes but four recorded names: 8154 notifies no listener.
        for (int code : new int[] {8152, 8153, 8155, 8161, 8154}) {
            // Each event goes to a fresh handler on the same overlay; only 8152 carries an id.
            new MultiTypeHandler(0, overlay).handleOverlayEvent(new bx0(code, code == 8152 ? "id-1" : ""));
        }
        seen.add(overlay.overlayId);
        overlay.active = true;
        // 8157 notifies nothing but clears overlayId and active, recorded below as null false.
        new MultiTypeHandler(0, overlay).handleOverlayEvent(new bx0(8157, "id-2"));
        seen.add(overlay.overlayId + " " + overlay.active);
        assertEquals(List.of("onLMDOverlayOpened{}", "onLMDOverlayClicked{}", "onLMDOverlayClose{}",
                "onLMDOverlayFailedToOpen{error=8161}", "id-1", "null false"), seen);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void cardShadowSizesPadsAndColoursTheCard() {
        CardView card = new CardView(context);
        a_2 view = new a_2(card);
        MultiTypeHandler handler = new MultiTypeHandler();
        handler.r(view, context, ColorStateList.valueOf(Color.RED), 7.6f, 2f, 4f);
        // The comments' figures: maxShadow 4, radius 8, inset 2 (1dp at xhdpi).
        assertEquals(List.of(36f, 42f, 2f, 36, 42, 9, 11), List.of(handler.q(view), handler.p(view), handler.i(view),
                card.getMinimumWidth(), card.getMinimumHeight(), card.getPaddingLeft(), card.getPaddingTop()));
        assertThrows(IllegalArgumentException.class, () -> handler.h(view, -1f));
        handler.h(view, 2.5f);
        handler.v(view, 3f);
        handler.y(view, 6f);
        // With the new figures and corner-overlap prevention off, the card is expected at minimum
        // width 32 and left padding 8, down from 36 and 9, with top padding still 11.
        card.setPreventCornerOverlap(false);
        handler.w(view);
        handler.x(view, null);
        assertEquals(List.of(3f, 3f, 6f, 32, 8, 11, 0, card.getBackground()), List.of(handler.n(view), handler.i(view), handler.a(view),
                card.getMinimumWidth(), card.getPaddingLeft(), card.getPaddingTop(), handler.b(view).getDefaultColor(), view.a));
    }

    @Test
    public void menusCloseOpenAndChangeMode() {
        MenuModel root = new MenuModel(context);
        SubMenuModel sub = new SubMenuModel(context, root, 42);
        root.addMenuPresenter(recorder(MenuPresenter.class, false));
        ActionPresenter presenter = new ActionPresenter(root, recorder(PresenterCallback.class, true));
        MultiTypeHandler handler = new MultiTypeHandler(0, presenter);
        // Closing the submenu closes the root too: the presenter records onCloseMenu with root
        // before the callback records onMenuClosed with sub.
        handler.onMenuClosed(sub, true);
        // Opening root answers false and records nothing; opening sub answers the callback's true
        // and stores sub's id 42.
        assertEquals(List.of(false, true, 42), List.of(handler.onSubMenuOpened(root), handler.onSubMenuOpened(sub), presenter.openSubMenuId));
        assertEquals(List.of("initForMenu" + context, "onCloseMenu" + root, "onMenuClosed" + sub, "onSubMenuOpened" + sub), seen);

        // Mode changes reach the handler through the menu's own callback: prepared, the panel opens.
        seen.clear();
        // Recorded as onPreparePanel with 0, then onMenuOpened with 108; the false recorder below
        // stops after onPreparePanel.
        root.callback = new MultiTypeHandler(1, new ToolbarMenuCallback(new Toolbar(context), recorder(Window.Callback.class, true)));
        root.changeMenuMode();
        root.callback = new MultiTypeHandler(1, new ToolbarMenuCallback(new Toolbar(context), recorder(Window.Callback.class, false)));
        root.changeMenuMode();
        assertEquals(List.of("onPreparePanel0", "onMenuOpened108", "onPreparePanel0"), seen);
    }

    @Test
    public void performMovesToTheNextPageWhenInputIsEnabled() {
        ViewPager2 pager = new ViewPager2(context);
        pager.addView(new View(context));
        pager.addView(new View(context));
        MultiTypeHandler handler = new MultiTypeHandler(0, new PageAccessibilityProvider(pager));
        pager.W = false;
        // With W false, perform still answers true but the page stays 0; with W true it moves to
        // page 1.
        assertEquals(List.of(true, 0), List.of(handler.perform(pager), pager.getCurrentItem()));
        pager.W = true;
        assertEquals(List.of(true, 1), List.of(handler.perform(pager), pager.getCurrentItem()));
    }

    @Test
    public void telemetryRecordsDurationsAndErrors() {
        TelemetrySession session = new TelemetrySession();
        // Starting 5000 ms in the past makes each duration at least 5000; the pattern accepts 5000
        // to 5099 to absorb the test's own time.
        new MultiTypeHandler(0, session).e(7, System.currentTimeMillis() - 5000);
        new MultiTypeHandler(0, session).t("timeout", 9, System.currentTimeMillis() - 5000);
        assertTrue(session.recorder.entries.toString().matches("\\[7 in 50\\d\\d ms, 9 failed in 50\\d\\d ms: timeout]"));
    }

    @Test
    public void logEventPostsOrLogsTheMissingAppId() {
        AnalyticsLog log = new AnalyticsLog();
        EventRecorder recorder = new EventRecorder(new AnalyticsRuntime(log));
        new MultiTypeHandler(0, recorder).logEvent("app-1", Bundle.EMPTY);
        // An empty app id counts as unknown and is logged as an error, not posted.
        new MultiTypeHandler(0, recorder).logEvent("", Bundle.EMPTY);
        new MultiTypeHandler(0, new EventRecorder(null)).logEvent(null, Bundle.EMPTY);
        // Events are posted to the main looper, so none arrive before it runs.
        assertTrue(recorder.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("app-1 Bundle[{}]", "_err: AppId not known when logging event"), List.of(recorder.events.get(0), log.errors.entries.get(0)));
    }

    @Test
    public void tokensComeFromEachKindsSource() {
        MultiTypeHandler set = new MultiTypeHandler(0, new TokenSet("access", "id"));
        MultiTypeHandler state = new MultiTypeHandler(1, new AuthState("token"));
        MultiTypeHandler challenge = new MultiTypeHandler(2, new ChallengeResult.Completed(new ChallengeResult.Tokens("user", "idt")));
        assertEquals(List.of("access", "id", "token", "token", "user", "idt", Map.of(), Map.of()), List.of(set.getAccessToken(), set.getIdToken(),
                state.getAccessToken(), state.getIdToken(), challenge.getAccessToken(), challenge.getIdToken(), set.getAuthHeaders(), state.getResultServiceMetadata()));
        assertEquals("An operation is not implemented: Not yet implemented", assertThrows(NotImplementedError.class, challenge::getAuthHeaders).getMessage());
    }

    @Test
    public void invokeMakesAOneWayBinderCallThenSetsTheResult() {
        Binder service = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface("svc");
                // A leading 0, which a null payload produces, makes the stub throw.
                if (data.readInt() == 0) {
                    throw new RemoteException();
                }
                // Records code, flags and reply: code 1, flags 1 (IBinder.FLAG_ONEWAY) and a null
                // reply are expected.
                return seen.add(code + " " + flags + " " + reply + " " + data.readString());
            }
        };
        ServiceClient client = new ServiceClient(new ServiceProxy(service, "svc"));
        TaskResult result = new TaskResult();
        TaskResult failed = new TaskResult();
        new MultiTypeHandler(0, new RequestPayload("payload")).invoke(client, result);
        // The RemoteException reaches the caller and failed is never completed.
        assertThrows(RemoteException.class, () -> new MultiTypeHandler(0, null).invoke(client, failed));
        assertEquals(List.of("1 1 null payload", true, false), List.of(seen.get(0), result.complete, failed.complete));
    }

    @Test
    public void fontStyleIsReadFromTheEntry() {
        MultiTypeHandler handler = new MultiTypeHandler();
        assertEquals(List.of(700, true), List.of(handler.getWeight(new FontEntry(700, true)), handler.isItalic(new FontEntry(700, true))));
    }

    @Test
    public void constructorsGiveEachKindItsTarget() {
        MultiTypeHandler plain = new MultiTypeHandler();
        // The context-and-listener constructor gives kind 10 with an f0_2 target, while kind 10
        // from the int constructor holds a HashSet, so the target follows the constructor used.
        MultiTypeHandler detector = new MultiTypeHandler(context, new w_2() {
            public boolean onDown(MotionEvent event) {
                return seen.add("down");
            }
        }, 3);
        ((f0_2) detector.target).a.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // A down event passed to the target's a reaches onDown, recording down; plain handlers are
        // kind 5 over a SparseArray.
        assertEquals(List.of(5, SparseArray.class, 10, "down", Parcel.class, 0, HashSet.class), List.of(plain.kind, plain.target.getClass(), detector.kind,
                seen.get(0), new MultiTypeHandler(6, 0).target.getClass(), ((ApiLevelImpl) new MultiTypeHandler(7, 0).target).variant, new MultiTypeHandler(10, 0).target.getClass()));
    }
}
