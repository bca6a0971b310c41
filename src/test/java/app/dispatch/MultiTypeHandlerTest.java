package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toolbar;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.a_2;
import androidx.cardview.widget.f_2;
import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.w_2;
import androidx.viewpager2.widget.ViewPager2;

import com.android.internal.view.menu.MenuPresenter;
import com.google.android.gms.internal.ads.ag_2;
import com.google.android.gms.internal.ads.bx0;
import com.google.android.gms.internal.ads.df_2;
import com.google.android.gms.internal.ads.t21;
import com.google.android.gms.internal.measurement.j3_2;
import com.paypal.android.platform.authsdk.authcommon.ChallengeResult;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import adclient.AdClientConfig;
import adrequest.AdRequestSpec;
import adrequest.AdUnit;
import analytics.AnalyticsLog;
import analytics.AnalyticsRuntime;
import analytics.EventRecorder;
import auth.AuthState;
import client.RequestPayload;
import collection.CompactMap;
import fontdata.FontEntry;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.SubMenuModel;
import overlay.OverlayController;
import pager.PageAccessibilityProvider;
import platform.ApiLevelImpl;
import service.ServiceClient;
import service.ServiceProxy;
import session.TokenSet;
import tasks.TaskResult;
import telemetry.TelemetrySession;
import ui.ToolbarMenuCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHandlerTest {
    private final Application context = RuntimeEnvironment.getApplication();

    // Rows served by RowsProvider for content://rows/<count>; content://rows/none gives no cursor.
    public static class RowsProvider extends ContentProvider {
        static final List<Cursor> served = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.getLastPathSegment().equals("none")) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            int count = Integer.parseInt(uri.getLastPathSegment());
            for (int i = 0; i < count; i++) {
                cursor.addRow(new Object[] {"k" + (i % 300), "v" + i});
            }
            served.add(cursor);
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private Thread loadThread(boolean background, boolean flag) throws Exception {
        ag_2.j.value = background;
        AdClientConfig.shared.flags.put(df_2.x9, flag);
        Bundle params = new Bundle();
        Thread[] seen = new Thread[1];
        CountDownLatch done = new CountDownLatch(1);
        MultiTypeHandler.loadAd(context, new AdUnit("unit"), new AdRequestSpec(params), (unit, sent, code) -> {
            assertSame(params, sent);
            seen[0] = Thread.currentThread();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return seen[0];
    }

    @Test
    public void loadAdRunsOnTheExecutorOnlyWhenBothFlagsHold() throws Exception {
        assertEquals("ads-background", loadThread(true, true).getName());
        assertSame(Thread.currentThread(), loadThread(true, false));
        assertSame(Thread.currentThread(), loadThread(false, true));
    }

    private static byte[] written(long size) {
        MultiTypeHandler handler = new MultiTypeHandler(6, 0);
        handler.writeLong(size);
        return ((Parcel) handler.target).marshall();
    }

    @Test
    public void writeLongWritesTheUnitCodeAndTheValue() {
        long bits = Float.floatToRawIntBits(12.5f) & 0xFFFFFFFFL;
        Parcel expected = Parcel.obtain();
        expected.writeByte((byte) 1);
        expected.writeFloat(12.5f);
        assertArrayEquals(expected.marshall(), written((1L << 32) | bits));
        Parcel em = Parcel.obtain();
        em.writeByte((byte) 2);
        em.writeFloat(12.5f);
        assertArrayEquals(em.marshall(), written((2L << 32) | bits));
        // Unspecified: the code alone; an unknown type: code 0 still followed by its value.
        Parcel none = Parcel.obtain();
        none.writeByte((byte) 0);
        assertArrayEquals(none.marshall(), written(bits));
        none.writeFloat(12.5f);
        assertArrayEquals(none.marshall(), written((3L << 32) | bits));
    }

    @Test
    public void getItemsIsAReadOnlyViewOfTheSet() {
        MultiTypeHandler handler = new MultiTypeHandler(3, 0);
        Set items = handler.getItems();
        ((Set) handler.target).add("a");
        assertTrue(items.contains("a"));
        assertThrows(UnsupportedOperationException.class, () -> items.add("b"));
    }

    private Object query(String rows) {
        Uri uri = Uri.parse("content://rows/" + rows);
        return new MultiTypeHandler(0, new j3_2(context.getContentResolver(), uri)).queryMap();
    }

    @Test
    public void queryMapReadsRowsAndClosesTheCursor() {
        Robolectric.setupContentProvider(RowsProvider.class, "rows");
        Map small = (Map) query("3");
        assertTrue(small instanceof CompactMap);
        assertEquals(Map.of("k0", "v0", "k1", "v1", "k2", "v2"), new HashMap(small));
        Map large = (Map) query("301");
        assertEquals(HashMap.class, large.getClass());
        assertEquals(300, large.size());
        assertEquals("v300", large.get("k0"));
        assertTrue(((Map) query("0")).isEmpty());
        assertTrue(((Map) query("none")).isEmpty());
        assertEquals(3, RowsProvider.served.size());
        for (Cursor cursor : RowsProvider.served) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void handleOverlayEventNotifiesAndResets() {
        OverlayController controller = new OverlayController();
        List<String> events = new ArrayList<>();
        controller.listeners.add((name, params) -> events.add(name + params));
        MultiTypeHandler handler = new MultiTypeHandler(0, controller);
        handler.handleOverlayEvent(new bx0(8152, "overlay-1"));
        handler.handleOverlayEvent(new bx0(8153, ""));
        handler.handleOverlayEvent(new bx0(8155, null));
        handler.handleOverlayEvent(new bx0(8161, null));
        handler.handleOverlayEvent(new bx0(8154, null));
        assertEquals(List.of("onLMDOverlayOpened{}", "onLMDOverlayClicked{}", "onLMDOverlayClose{}",
                "onLMDOverlayFailedToOpen{error=8161}"), events);
        assertEquals("overlay-1", controller.overlayId);
        controller.overlayState = "shown";
        controller.active = true;
        handler.handleOverlayEvent(new bx0(8157, "overlay-2"));
        assertNull(controller.overlayId);
        assertNull(controller.overlayState);
        assertFalse(controller.active);
        assertEquals(4, events.size());
        AdClientConfig.shared.flags.put(df_2.H9, true);
        handler.handleOverlayEvent(new bx0(8152, "overlay-3"));
        AdClientConfig.shared.flags.put(df_2.H9, false);
        assertNull(controller.overlayId);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void cardShadowSizesPadsAndColoursTheCard() {
        CardView card = new CardView(context);
        a_2 delegate = new a_2(card);
        MultiTypeHandler handler = new MultiTypeHandler();
        handler.r(delegate, context, ColorStateList.valueOf(Color.RED), 7.6f, 2f, 4f);
        f_2 shadow = (f_2) card.getBackground();
        assertSame(shadow, delegate.a);
        // The comments' numbers: maxShadow 4, radius 8, inset 2 (1dp at xhdpi).
        assertEquals(36f, handler.q(delegate), 0f);
        assertEquals(42f, handler.p(delegate), 0f);
        assertEquals(36, card.getMinimumWidth());
        assertEquals(42, card.getMinimumHeight());
        assertEquals(9, card.getPaddingLeft());
        assertEquals(11, card.getPaddingTop());
        assertEquals(2f, handler.i(delegate), 0f);
        assertEquals(4f, handler.a(delegate), 0f);
        assertEquals(8f, handler.n(delegate), 0f);
        assertEquals(Color.RED, handler.b(delegate).getDefaultColor());

        handler.h(delegate, 2.5f);
        assertEquals(3f, handler.n(delegate), 0f);
        assertEquals(26, card.getMinimumWidth());
        assertThrows(IllegalArgumentException.class, () -> handler.h(delegate, -1f));
        handler.v(delegate, 3f);
        assertEquals(3f, handler.i(delegate), 0f);
        assertEquals(26, card.getMinimumWidth());
        handler.y(delegate, 6f);
        assertEquals(6f, handler.a(delegate), 0f);
        assertEquals(32, card.getMinimumWidth());
        card.setPreventCornerOverlap(false);
        handler.w(delegate);
        assertEquals(8, card.getPaddingLeft());
        assertEquals(11, card.getPaddingTop());
        handler.x(delegate, null);
        assertEquals(Color.TRANSPARENT, handler.b(delegate).getDefaultColor());
        assertEquals(Color.TRANSPARENT, shadow.b.getColor());
    }

    @Test
    public void menusCloseOpenAndChangeMode() {
        MenuModel root = new MenuModel(context);
        SubMenuModel sub = new SubMenuModel(context, root, 42);
        List<Object> seen = new ArrayList<>();
        root.addMenuPresenter((MenuPresenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MenuPresenter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onCloseMenu")) {
                        seen.add("root closed");
                    }
                    return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
                }));
        widget.ActionPresenter presenter = new widget.ActionPresenter(root, new PresenterCallback() {
            public void onMenuClosed(MenuModel menu, boolean all) {
                seen.add(menu);
            }

            public boolean onSubMenuOpened(MenuModel subMenu) {
                return true;
            }
        });
        MultiTypeHandler handler = new MultiTypeHandler(0, presenter);
        handler.onMenuClosed(sub, true);
        assertEquals(List.of("root closed", sub), seen);
        assertFalse(handler.onSubMenuOpened(root));
        assertTrue(handler.onSubMenuOpened(sub));
        assertEquals(42, presenter.openSubMenuId);
        presenter.callback = null;
        assertFalse(handler.onSubMenuOpened(sub));
        handler.onMenuClosed(root, false);

        // Mode changes reach kind 1 through the menu's own callback.
        List<String> calls = new ArrayList<>();
        boolean[] prepare = {true};
        Window.Callback window = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {Window.Callback.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + " " + args[0]);
                    assertSame(root, args[args.length - 1]);
                    return method.getName().equals("onPreparePanel") ? prepare[0] : method.getReturnType() == boolean.class ? true : null;
                });
        root.callback = new MultiTypeHandler(1, new ToolbarMenuCallback(new Toolbar(context), window));
        root.changeMenuMode();
        prepare[0] = false;
        root.changeMenuMode();
        root.callback = new MultiTypeHandler(0, new ToolbarMenuCallback(new Toolbar(context), window));
        root.changeMenuMode();
        assertEquals(List.of("onPreparePanel 0", "onMenuOpened 108", "onPreparePanel 0"), calls);
    }

    @Test
    public void performMovesToTheNextPageWhenInputIsEnabled() {
        ViewPager2 pager = new ViewPager2(context);
        for (int i = 0; i < 3; i++) {
            pager.addView(new View(context));
        }
        MultiTypeHandler handler = new MultiTypeHandler(0, new PageAccessibilityProvider(pager));
        assertTrue(handler.perform(pager));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
        pager.W = false;
        assertTrue(handler.perform(pager));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void telemetryRecordsDurationsAndErrors() {
        TelemetrySession session = new TelemetrySession();
        MultiTypeHandler handler = new MultiTypeHandler(0, session);
        long start = System.currentTimeMillis() - 5000;
        handler.e(7, start);
        handler.t("timeout", 9, start);
        assertTrue(session.recorder.entries.get(0).matches("7 in 50\\d\\d ms"));
        assertTrue(session.recorder.entries.get(1).matches("9 failed in 50\\d\\d ms: timeout"));
    }

    @Test
    public void logEventPostsOrLogsTheMissingAppId() {
        AnalyticsLog log = new AnalyticsLog();
        EventRecorder recorder = new EventRecorder(new AnalyticsRuntime(log));
        MultiTypeHandler handler = new MultiTypeHandler(0, recorder);
        Bundle params = new Bundle();
        params.putString("item", "x");
        handler.logEvent("app-1", params);
        assertTrue(recorder.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("app-1 " + params), recorder.events);
        handler.logEvent("", params);
        assertEquals(List.of("_err: AppId not known when logging event"), log.errors.entries);
        new MultiTypeHandler(0, new EventRecorder(null)).logEvent(null, params);
        assertThrows(IllegalStateException.class, () -> new MultiTypeHandler(0, new EventRecorder(new AnalyticsRuntime(null))).logEvent(null, params));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recorder.events.size());
    }

    @Test
    public void tokensComeFromEachKindsSource() {
        MultiTypeHandler session = new MultiTypeHandler(0, new TokenSet("access", "id"));
        MultiTypeHandler state = new MultiTypeHandler(1, new AuthState("token"));
        MultiTypeHandler challenge = new MultiTypeHandler(2, new ChallengeResult.Completed(new ChallengeResult.Tokens("user", "idt")));
        assertEquals(List.of("access", "id", "token", "token", "user", "idt"), List.of(session.getAccessToken(), session.getIdToken(),
                state.getAccessToken(), state.getIdToken(), challenge.getAccessToken(), challenge.getIdToken()));
        assertTrue(session.getAuthHeaders().isEmpty());
        assertTrue(state.getResultServiceMetadata().isEmpty());
        assertThrows(UnsupportedOperationException.class, () -> state.getAuthHeaders().put("a", "b"));
        assertEquals("An operation is not implemented: Not yet implemented", assertThrows(t21.class, challenge::getAuthHeaders).getMessage());
        assertThrows(t21.class, challenge::getResultServiceMetadata);
        assertThrows(ClassCastException.class, () -> new MultiTypeHandler(2, new ChallengeResult() {}).getAccessToken());
    }

    @Test
    public void invokeMakesAOneWayBinderCallThenSetsTheResult() {
        List<String> received = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("test.IService");
                received.add(code + " " + flags + " " + (reply == null) + " " + data.readInt() + " " + (data.dataAvail() > 0 ? data.readString() : "-"));
                return true;
            }
        };
        ServiceClient client = new ServiceClient(new ServiceProxy(service, "test.IService"));
        TaskResult result = new TaskResult();
        new MultiTypeHandler(0, new RequestPayload("payload")).invoke(client, result);
        assertTrue(result.complete);
        new MultiTypeHandler(0, null).invoke(client, new TaskResult());
        assertEquals(List.of("1 1 true 1 payload", "1 1 true 0 -"), received);
        TaskResult failed = new TaskResult();
        Binder dead = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("dead");
            }
        };
        assertThrows(RemoteException.class, () -> new MultiTypeHandler(0, null).invoke(new ServiceClient(new ServiceProxy(dead, "x")), failed));
        assertFalse(failed.complete);
    }

    @Test
    public void fontStyleIsReadFromTheEntry() {
        MultiTypeHandler handler = new MultiTypeHandler();
        assertEquals(700, handler.getWeight(new FontEntry(700, true)));
        assertTrue(handler.isItalic(new FontEntry(700, true)));
        assertFalse(handler.isItalic(new FontEntry(400, false)));
    }

    @Test
    public void constructorsGiveEachKindItsTarget() {
        MultiTypeHandler plain = new MultiTypeHandler();
        assertEquals(5, plain.kind);
        assertTrue(plain.target instanceof SparseArray);
        assertTrue(new MultiTypeHandler(4, 9).target instanceof RectF);
        assertTrue(new MultiTypeHandler(6, 9).target instanceof Parcel);
        assertEquals(0, ((ApiLevelImpl) new MultiTypeHandler(7, 9).target).variant);
        assertTrue(((Handler) new MultiTypeHandler(15, 9).target).getLooper() == Looper.getMainLooper());
        assertNull(new MultiTypeHandler(17, 9).target);
        assertEquals(HashSet.class, new MultiTypeHandler(10, 9).target.getClass());

        List<String> gestures = new ArrayList<>();
        MultiTypeHandler detector = new MultiTypeHandler(context, new w_2() {
            @Override
            public boolean onDown(MotionEvent event) {
                gestures.add("down");
                return true;
            }
        }, 3);
        assertEquals(10, detector.kind);
        ((f0_2) detector.target).a.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(List.of("down"), gestures);
    }
}
