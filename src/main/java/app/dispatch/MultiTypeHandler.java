/*
 * Gathers many unrelated behaviours behind one kind number and one untyped target object. The
 * constructors set kind and target, and most methods cast target to the one type they need, so a
 * method only works on an instance whose target has that type. For example, kind 6 gets a pooled
 * Parcel for writeByte, writeFloat and writeLong, and an il0 target serves onItemSelected. The
 * card methods reach an f_2 drawable through shadowDrawable; after a change, most of them call j
 * so that size and padding are worked out again from p and q. Only the token, menu and mode-change
 * methods branch on kind itself.
 */
package app.dispatch;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.f_2;
import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.w_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.ag_2;
import com.google.android.gms.internal.ads.bx0;
import com.google.android.gms.internal.ads.df_2;
import com.google.android.gms.internal.ads.il0;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.mo;
import com.google.android.gms.internal.ads.va_2;
import com.google.android.gms.internal.ads.xv0;
import com.paypal.android.platform.authsdk.authcommon.ChallengeResult;
import com.paypal.android.platform.authsdk.authinterface.AuthenticationTokensProvider;

import accessibility.ViewCommand;

import adclient.AdClientConfig;
import adclient.LoadListener;

import adrequest.AdRequestSpec;
import adrequest.AdUnit;

import analytics.AnalyticsLog;
import analytics.AnalyticsRuntime;
import analytics.EventLogger;
import analytics.EventRecorder;

import auth.AuthState;

import client.ApiClient;
import client.BaseClient;
import client.RequestPayload;

import dialogs.ConfirmDialog;

import fontdata.FontEntry;

import fonts.FontStyleReader;

import gr.zallatro.wayoflife.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.NotImplementedError;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import loaders.BackgroundAdLoad;

import menu.MenuCallback;
import menu.MenuModel;
import menu.PendingEventTask;
import menu.PresenterCallback;
import menu.SubMenuModel;

import menus.ReservationItemListener;

import model.Reservation;
import model.UserRef;

import overlay.OverlayController;

import pager.PageAccessibilityProvider;

import platform.ApiLevelImpl;

import remote.RemoteInvocation;

import reservations.CancelReservationTask;
import reservations.MemberReservationsFragment;
import reservations.ReservationListFragment;

import service.ServiceClient;
import service.ServiceProxy;

import session.TokenSet;

import tasks.TaskResult;

import telemetry.TelemetrySession;

import ui.CompatActivity;
import ui.ToolbarMenuCallback;

import units.TextSize;
import units.TextSizeType;

import widget.ActionPresenter;
import widget.ItemClickListener;

// Shared handler whose behaviour depends on kind; target holds the object it works on.
public class MultiTypeHandler implements MenuCallback, PresenterCallback, androidx.cardview.widget.d_2, FontStyleReader, ViewCommand, xv0, RemoteInvocation, EventLogger, AuthenticationTokensProvider {
    /**
     * Static and volatile, so a value written by one thread is seen by reads on other threads.
     */
    public static volatile MultiTypeHandler instance;
    public static Method sharedMethod;
    /**
     * Read by getAccessToken, getIdToken, getAuthHeaders, getResultServiceMetadata, onItemSelected
     * and onModeChange; every other method ignores it and depends only on the runtime type of
     * target.
     */
    public int kind;
    /**
     * Typed only as Object; each method casts it, so calling a method whose cast does not fit the
     * stored object throws ClassCastException.
     */
    public Object target;


    /**
     * Chains through the capacity constructor with 10, giving kind 5 and a SparseArray with
     * initial capacity 10 as target.
     */
    public MultiTypeHandler() {
        this(10);
    }


    /**
     * Calls df_2.a(context) first. When both ag_2.j.m() and the df_2.x9 flag are true, a
     * BackgroundAdLoad is handed to ls.b.execute. Otherwise an mo is built from the context, the
     * unit and request.params, and Q is called with the listener on the calling thread. A null
     * flag value throws NullPointerException when it is unboxed.
     */
    public static void loadAd(Context context, AdUnit adUnit, AdRequestSpec request, LoadListener listener) {
        df_2.a(context);
        if (((Boolean) ag_2.j.m()).booleanValue() && ((Boolean) AdClientConfig.shared.flags.get(df_2.x9)).booleanValue()) {
            ls.b.execute(new BackgroundAdLoad(context, adUnit, request, listener));
        } else {
            new mo(context, adUnit, request.params, null, 0).Q(listener);
        }
    }

    /**
     * Expects the card to be an a_2 whose field a holds the f_2 that r stored there. Every card
     * method below depends on r having run for that card first.
     */
    public static f_2 shadowDrawable(androidx.cardview.widget.c_2 card) {
        return (f_2) ((androidx.cardview.widget.a_2) card).a;
    }

    /**
     * Target must be a Parcel, as set up by kind 6 of the (int, int) constructor or passed in
     * directly.
     */
    public void writeFloat(float value) {
        ((Parcel) this.target).writeFloat(value);
    }

    // Writes the unit type as a byte code, followed by the value unless the type is 0.
    public void writeLong(long size) {
        int typeCode;
        // For example, a type that matches 4294967296 writes byte 1 and then the float value, and
        // a type of 0 writes byte 0 alone.
        if (TextSizeType.matches(TextSize.getType(size), 0L)) {
            typeCode = 0;
        } else if (TextSizeType.matches(TextSize.getType(size), 4294967296L)) {
            typeCode = 1;
        } else {
            // A type that matches none of the three also writes byte 0, but unlike type 0 its
            // float value still follows, because the check below tests only against 0.
            typeCode = TextSizeType.matches(TextSize.getType(size), 8589934592L) ? 2 : 0;
        }
        writeByte((byte) typeCode);
        if (!TextSizeType.matches(TextSize.getType(size), 0L)) {
            writeFloat(TextSize.getValue(size));
        }
    }

    /**
     * The wrap happens while the target's lock is held, but the returned view is live. Later
     * changes to the set show through it, and reads through it do not take the lock. A null
     * target, as kind 17 gives, throws when synchronized is entered.
     */
    public Set getItems() {
        Set unmodifiableSet;
        synchronized (this.target) {
            unmodifiableSet = Collections.unmodifiableSet((Set) this.target);
        }
        return unmodifiableSet;
    }

    /**
     * Queries source.b through source.a with the projection j3_2.h and maps column 0 of each row
     * to column 1. A repeated key keeps the value from its last row.
     */
    public Object queryMap() {
        Map result;
        com.google.android.gms.internal.measurement.j3_2 source = (com.google.android.gms.internal.measurement.j3_2) this.target;
        String[] projection = com.google.android.gms.internal.measurement.j3_2.h;
        Cursor query = source.a.query(source.b, projection, null, null, null);
        // A null cursor returns the shared immutable empty map, with no cursor to close.
        if (query == null) {
            return Collections.emptyMap();
        }
        // The finally block closes the cursor on every path, including zero rows and an exception
        // thrown by getString.
        try {
            int count = query.getCount();
            if (count == 0) {
                result = Collections.emptyMap();
            } else {
                Map values;
                // Small result sets use an ArrayMap.
                if (count <= 256) {
                    values = new ArrayMap(count);
                } else {
                    // With load factor 1.0 and initial capacity count, the table never has to
                    // resize while at most count entries go in; 300 rows, for example, fit without
                    // growth. The returned map is mutable here, unlike the empty cases.
                    values = new HashMap(count, 1.0f);
                }
                while (query.moveToNext()) {
                    values.put(query.getString(0), query.getString(1));
                }
                result = values;
            }
            return result;
        } finally {
            query.close();
        }
    }

    /**
     * Turns the integer code of a bx0 event into controller updates or named listener
     * notifications.
     */
    public void handleOverlayEvent(bx0 event) {
        HashMap params;
        OverlayController controller = (OverlayController) this.target;
        String overlayId = event.b;
        // A non-empty event.b replaces overlayId unless the df_2.H9 flag is true; a null or empty
        // b leaves the stored id as it was.
        if (!TextUtils.isEmpty(overlayId) && !((Boolean) AdClientConfig.shared.flags.get(df_2.H9)).booleanValue()) {
            controller.overlayId = overlayId;
        }
        int code = event.a;
        // Code 8157 clears overlayId, overlayState and active. This runs after the id update
        // above, so an id stored a moment earlier is dropped too.
        if (code != 8157) {
            // Codes 8152, 8153 and 8155 each send one named event with an empty map. Codes 8160 to
            // 8162 send onLMDOverlayFailedToOpen with the code as text, so 8161 gives error
            // "8161". Any other code changes nothing beyond the id update.
            switch (code) {
                case 8152:
                    controller.notifyListeners("onLMDOverlayOpened", new HashMap());
                    return;
                case 8153:
                    controller.notifyListeners("onLMDOverlayClicked", new HashMap());
                    return;
                case 8155:
                    controller.notifyListeners("onLMDOverlayClose", new HashMap());
                    return;
                default:
                    switch (code) {
                        case 8160:
                        case 8161:
                        case 8162:
                            params = new HashMap();
                            params.put("error", String.valueOf(code));
                            controller.notifyListeners("onLMDOverlayFailedToOpen", params);
                            break;
                    }
            }
        } else {
            controller.overlayId = null;
            controller.overlayState = null;
            controller.active = false;
        }
    }

    /**
     * Returns field h, the value p and q read as maxShadow.
     */
    @Override
    public float a(androidx.cardview.widget.c_2 card) {
        return shadowDrawable(card).h;
    }

    /**
     * Returns the ColorStateList in field k, which x replaces.
     */
    @Override
    public ColorStateList b(androidx.cardview.widget.c_2 card) {
        return shadowDrawable(card).k;
    }

    /**
     * When a submenu closes, its root menu is closed with false first. The presenter's callback
     * then receives the original menu, not the root.
     */
    @Override
    public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((ActionPresenter) this.target).callback;
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }

    /**
     * Calls b on the target's viewPager, not on the view argument, with the view's current item
     * plus one, so current item 2 gives b(3, true). This happens only when viewPager.W is true,
     * and the method returns true either way.
     */
    @Override
    public boolean perform(View view) {
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager = ((PageAccessibilityProvider) this.target).viewPager;
        if (viewPager.W) {
            viewPager.b(nextItem, true);
        }
        return true;
    }

    /**
     * Records the code with the milliseconds elapsed since startMillis, so a start 1500 ms ago
     * records 1500. startMillis must come from System.currentTimeMillis.
     */
    @Override
    public void e(int code, long startMillis) {
        ((TelemetrySession) this.target).recorder.record(code, System.currentTimeMillis() - startMillis);
    }

    /**
     * With kind 1 nothing happens and false is returned. Otherwise the il0 target's J must hold a
     * ReservationItemListener, whose kind picks the owner's fragment type and whose position
     * indexes that fragment's reservations.
     */
    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
        boolean handled = false;
        if (this.kind != 1) {
            ItemClickListener clickListener = (ItemClickListener) ((il0) this.target).J;
            // With no listener set, the item is reported as not handled.
            if (clickListener != null) {
                ReservationItemListener listener = (ReservationItemListener) clickListener;
                int listenerKind = listener.kind;
                int position = listener.position;
                Object owner = listener.owner;
                // Listener kind 1 treats owner as a ReservationListFragment; any other listener
                // kind treats it as a MemberReservationsFragment.
                switch (listenerKind) {
                    case 1:
                        ReservationListFragment listFragment = (ReservationListFragment) owner;
                        if (menuItem.getItemId() == R.id.cancel_reservation) {
                            listFragment.confirmDialog = new ConfirmDialog(listFragment.dialogListener);
                            listFragment.confirmDialog.setMode(1);
                            // Builds the confirm dialog in mode 1 and runs CancelReservationTask
                            // for the position at once. Unlike the member branch, show is not
                            // called here.
                            new CancelReservationTask(listFragment, position).run(null);
                            handled = true;
                        } else if (menuItem.getItemId() == R.id.user_profile) {
                            Bundle profileArgs = new Bundle();
                            UserRef user = new UserRef();
                            // The new UserRef carries only the reservation's userId, and settings
                            // and loggedUser go along unchanged.
                            user.id = ((Reservation) listFragment.reservations.get(position)).userId;
                            profileArgs.putParcelable("user", user);
                            profileArgs.putParcelable("settings", listFragment.settings);
                            profileArgs.putParcelable("loggedUser", listFragment.loggedUser);
                            listFragment.navController.navigate(R.id.action_nav_reservation_list_fragment_to_nav_profile, profileArgs, null);
                        }
                        break;
                    default:
                        MemberReservationsFragment membersFragment = (MemberReservationsFragment) owner;
                        int itemId = menuItem.getItemId();
                        // position must be a valid index into this ArrayList, or get throws
                        // IndexOutOfBoundsException.
                        ArrayList reservations = membersFragment.reservations;
                        if (itemId == R.id.cancel_reservation) {
                            membersFragment.confirmDialog = new ConfirmDialog(membersFragment.dialogListener);
                            membersFragment.confirmDialog.setMode(1);
                            ConfirmDialog dialog = membersFragment.confirmDialog;
                            Context context = membersFragment.context;
                            // The member's name is appended directly to the string resource, with
                            // nothing inserted between them. context must also be a CompatActivity
                            // for the cast that follows.
                            dialog.message = context.getString(R.string.cancel_member_reservation_text) + ((Reservation) reservations.get(position)).memberName;
                            membersFragment.confirmDialog.show(((CompatActivity) context).getSupportFragmentManager(), "popup");
                            handled = true;
                        } else if (menuItem.getItemId() == R.id.user_profile) {
                            Bundle memberArgs = new Bundle();
                            UserRef member = new UserRef();
                            member.id = ((Reservation) reservations.get(position)).userId;
                            memberArgs.putParcelable("user", member);
                            memberArgs.putParcelable("settings", membersFragment.settings);
                            memberArgs.putParcelable("loggedUser", membersFragment.loggedUser);
                            membersFragment.navController.navigate(R.id.action_nav_reservation_list_fragment_to_nav_profile, memberArgs, null);
                        }
                        break;
                }
            } else {
                return false;
            }
        }
        return handled;
    }

    @Override
    public void logEvent(String appId, Bundle bundle) {
        if (TextUtils.isEmpty(appId)) {
            AnalyticsRuntime runtime = ((EventRecorder) this.target).runtime;
            if (runtime != null) {
                AnalyticsLog log = runtime.log;
                // The log is checked for initialization before the error is written to it.
                AnalyticsRuntime.checkInitialized(log);
                log.errors.write("_err", "AppId not known when logging event");
                return;
            }
            return;
        }
        ((EventRecorder) this.target).getScheduler().post(new PendingEventTask(this, appId, bundle));
    }

    /**
     * Kind 0 reads a TokenSet, kind 1 an AuthState, and any other kind a
     * ChallengeResult.Completed. For kind 1 this returns the same token.value as getIdToken.
     */
    @Override
    public String getAccessToken() {
        switch (this.kind) {
            case 0:
                return ((TokenSet) this.target).accessToken;
            case 1:
                return ((AuthState) this.target).token.value;
            default:
                return ((ChallengeResult.Completed) this.target).getData().getUserAccessToken();
        }
    }

    @Override
    public Map getAuthHeaders() {
        Map empty;
        // Only kinds 0 and 1 have headers, always the empty map. Other kinds throw
        // NotImplementedError.
        switch (this.kind) {
            case 0:
            case 1:
                empty = MapsKt.emptyMap();
                break;
            default:
                throw new NotImplementedError(Intrinsics.stringPlus("An operation is not implemented: ", "Not yet implemented"));
        }
        return empty;
    }

    /**
     * Uses the same kind-to-type mapping as getAccessToken; only kinds 0 and 2 and above give an
     * id token distinct from the access token.
     */
    @Override
    public String getIdToken() {
        switch (this.kind) {
            case 0:
                return ((TokenSet) this.target).idToken;
            case 1:
                return ((AuthState) this.target).token.value;
            default:
                return ((ChallengeResult.Completed) this.target).getData().getIdToken();
        }
    }

    /**
     * Follows the same rule as getAuthHeaders: kinds 0 and 1 give an empty map, and any other kind
     * throws NotImplementedError.
     */
    @Override
    public Map getResultServiceMetadata() {
        Map empty;
        switch (this.kind) {
            case 0:
            case 1:
                empty = MapsKt.emptyMap();
                break;
            default:
                throw new NotImplementedError(Intrinsics.stringPlus("An operation is not implemented: ", "Not yet implemented"));
        }
        return empty;
    }

    /**
     * Negative radii are rejected, then the radius is rounded half up to a whole number, so 2.4
     * becomes 2 and 2.5 becomes 3. Only a changed value is stored, sets l and invalidates, but j
     * runs in both cases.
     */
    @Override
    public void h(androidx.cardview.widget.c_2 card, float radius) {
        f_2 drawable = shadowDrawable(card);
        if (radius < 0.0f) {
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        float rounded = (float) ((int) (radius + 0.5f));
        if (drawable.f != rounded) {
            drawable.f = rounded;
            drawable.l = true;
            drawable.invalidateSelf();
        }
        j(card);
    }

    /**
     * Returns field j, the first value passed to c; y keeps it while replacing the second.
     */
    @Override
    public float i(androidx.cardview.widget.c_2 card) {
        return shadowDrawable(card).j;
    }

    /**
     * Reads the drawable's padding into a Rect, rounds q and p up to whole numbers and passes them
     * to a, then passes the four padding edges to b. A q of 20.2, for example, gives 21.
     */
    @Override
    public void j(androidx.cardview.widget.c_2 card) {
        Rect rect = new Rect();
        shadowDrawable(card).getPadding(rect);
        int minWidth = (int) Math.ceil((double) q(card));
        int minHeight = (int) Math.ceil((double) p(card));
        androidx.cardview.widget.a_2 delegate = (androidx.cardview.widget.a_2) card;
        delegate.a(minWidth, minHeight);
        delegate.b(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Sends the RequestPayload target through the ServiceProxy from the client as a one-way
     * transaction. The parcel holds the interface token proxy.H, then 0 for a null payload, or 1
     * followed by the payload's parcel form.
     */
    @Override
    public void invoke(ApiClient apiClient, Object completion) {
        try {
            Parcelable payload = (RequestPayload) this.target;
            BaseClient client = (ServiceClient) apiClient;
            TaskResult result = (TaskResult) completion;
            va_2 proxy = (ServiceProxy) client.getService();
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(proxy.H);
            if (payload == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                payload.writeToParcel(data, 0);
            }
            // One-way binder call: no reply parcel.
            try {
                proxy.t.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                // The parcel goes back to the pool even when transact throws.
                data.recycle();
            }
            // No reply parcel exists for a one-way call, so the completion receives null as soon
            // as transact returns.
            result.setResult(null);
        } catch (Throwable thrown) {
            // Any failure, including a checked RemoteException from transact, leaves through
            // sneakyThrow with its original type, so setResult is skipped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * font must be a FontEntry here and in isItalic.
     */
    @Override
    public int getWeight(Object font) {
        return ((FontEntry) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    /**
     * Returns field f, the rounded radius that h stores and p and q read as radius.
     */
    @Override
    public float n(androidx.cardview.widget.c_2 card) {
        return shadowDrawable(card).f;
    }

    /**
     * The presenter's own menu is refused with false. Any other menu must be a SubMenuModel, whose
     * parent item's id is stored as openSubMenuId before the callback decides the result. Without
     * a callback the result is false.
     */
    @Override
    public boolean onSubMenuOpened(MenuModel subMenu) {
        if (subMenu == ((ActionPresenter) this.target).menu) {
            return false;
        }
        ((ActionPresenter) this.target).openSubMenuId = ((SubMenuModel) subMenu).parentItem.itemId;
        PresenterCallback callback = ((ActionPresenter) this.target).callback;
        if (callback != null) {
            return callback.onSubMenuOpened(subMenu);
        }
        return false;
    }

    /**
     * Like q, but the shadow term is scaled by 1.5. With h 4, f 10 and a 1, content is max(4, 3 +
     * 11) * 2 = 28, and the total is (6 + 1) * 2 + 28 = 42.
     */
    @Override
    public float p(androidx.cardview.widget.c_2 card) {
        f_2 drawable = shadowDrawable(card);
        float maxShadow = drawable.h;
        float radius = drawable.f;
        float inset = drawable.a;
        float content = Math.max(maxShadow, maxShadow * 1.5f / 2.0f + (radius + inset)) * 2.0f;
        return (drawable.h * 1.5f + inset) * 2.0f + content;
    }

    /**
     * With h 4, f 10 and a 1, content is max(4, 2 + 11) * 2 = 26, and the total is (4 + 1) * 2 +
     * 26 = 36.
     */
    @Override
    public float q(androidx.cardview.widget.c_2 card) {
        f_2 drawable = shadowDrawable(card);
        float maxShadow = drawable.h;
        float radius = drawable.f;
        float inset = drawable.a;
        float content = Math.max(maxShadow, maxShadow / 2.0f + (radius + inset)) * 2.0f;
        return (drawable.h + inset) * 2.0f + content;
    }

    /**
     * Copies the CardView's preventCornerOverlap into o. The drawable is stored in delegate.a
     * before j runs, because j finds it again through shadowDrawable.
     */
    @Override
    public void r(androidx.cardview.widget.a_2 delegate, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation) {
        f_2 drawable = new f_2(context.getResources(), colorStateList, radius, elevation, maxElevation);
        CardView cardView = delegate.b;
        drawable.o = cardView.getPreventCornerOverlap();
        drawable.invalidateSelf();
        delegate.a = drawable;
        cardView.setBackgroundDrawable(drawable);
        j(delegate);
    }

    /**
     * Only kind 1 acts. If the toolbar's overflow menu is showing, onPanelClosed is sent with
     * feature id 108. Otherwise onPanelOpened... rather, onPreparePanel is asked for the options
     * panel, and onMenuOpened with 108 follows only if it returns true.
     */
    @Override
    public void onModeChange(MenuModel menu) {
        switch (this.kind) {
            case 1:
                if (((ToolbarMenuCallback) this.target).actionBar.toolbar.isOverflowMenuShowing()) {
                    ((ToolbarMenuCallback) this.target).windowCallback.onPanelClosed(108, menu);
                    return;
                } else if (((ToolbarMenuCallback) this.target).windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    ((ToolbarMenuCallback) this.target).windowCallback.onMenuOpened(108, menu);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Records an error with the code, the milliseconds elapsed since startMillis and the message,
     * with null for the two middle arguments.
     */
    @Override
    public void t(String message, int code, long startMillis) {
        ((TelemetrySession) this.target).recorder.recordError(code, System.currentTimeMillis() - startMillis, null, null, message);
    }

    /**
     * Makes no change to the card or its drawable.
     */
    @Override
    public void u(androidx.cardview.widget.c_2 card) {
    }

    /**
     * Replaces the first argument of c and keeps h as the second. Unlike h, w and y, it does not
     * call j afterwards.
     */
    @Override
    public void v(androidx.cardview.widget.c_2 card, float elevation) {
        f_2 drawable = shadowDrawable(card);
        drawable.c(elevation, drawable.h);
    }

    /**
     * Reads preventCornerOverlap from the card's CardView into o again, then invalidates and works
     * out the sizes again through j.
     */
    @Override
    public void w(androidx.cardview.widget.c_2 card) {
        f_2 drawable = shadowDrawable(card);
        drawable.o = ((androidx.cardview.widget.a_2) card).b.getPreventCornerOverlap();
        drawable.invalidateSelf();
        j(card);
    }

    @Override
    public void x(androidx.cardview.widget.c_2 card, ColorStateList colorStateList) {
        f_2 drawable = shadowDrawable(card);
        if (colorStateList == null) {
            // A null list becomes a single fully transparent color.
            colorStateList = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        drawable.k = colorStateList;
        // The paint in b takes the color for the drawable's current state, or the list's default
        // color when no state matches.
        int colorForState = drawable.k.getColorForState(drawable.getState(), drawable.k.getDefaultColor());
        drawable.b.setColor(colorForState);
        drawable.invalidateSelf();
    }

    /**
     * Keeps j as the first argument of c and replaces the second with maxElevation, then runs
     * j(card) so sizes follow the change.
     */
    @Override
    public void y(androidx.cardview.widget.c_2 card, float maxElevation) {
        f_2 drawable = shadowDrawable(card);
        drawable.c(drawable.j, maxElevation);
        j(card);
    }

    /**
     * Target must be the Parcel of kind 6; writeLong uses this to write the type code.
     */
    public void writeByte(byte value) {
        ((Parcel) this.target).writeByte(value);
    }

    /**
     * Gives kind 5 with a SparseArray of the given initial capacity as target.
     */
    public MultiTypeHandler(int capacity) {
        this(5, new SparseArray(capacity));
    }

    /**
     * flags is not used; the result is the same as the two-argument constructor.
     */
    public MultiTypeHandler(Context context, w_2 listener, int flags) {
        this(context, listener);
    }

    public MultiTypeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * variant is not used; kind alone picks the target: 4 a RectF, 6 a pooled Parcel, 7 an
     * ApiLevelImpl, 15 a Handler, 17 null, and any other kind an empty HashSet, such as kind 3 for
     * getItems.
     */
    public MultiTypeHandler(int kind, int variant) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.target = new RectF();
                break;
            case 6:
                // Kind 6 takes a Parcel from the pool. writeByte, writeFloat and writeLong rely
                // on the target being that Parcel.
                this.target = Parcel.obtain();
                break;
            case 7:
                // Android P (API 28) and later get ApiLevelImpl(0); earlier versions get
                // ApiLevelImpl(1).
                this.target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new ApiLevelImpl(0) : new ApiLevelImpl(1);
                break;
            case 15:
                // Handler.createAsync exists only from API 28. Its messages are asynchronous, so
                // sync barriers on the main looper do not hold them back.
                this.target = Handler.createAsync(Looper.getMainLooper());
                break;
            case 17:
                this.target = null;
                break;
            default:
                this.target = new HashSet();
                break;
        }
    }

    /**
     * Kind 10 stores an f0_2 built with 0, 0, whose field a holds a GestureDetector made from the
     * context and listener with a null Handler.
     */
    public MultiTypeHandler(Context context, w_2 listener) {
        this.kind = 10;
        f0_2 detector = new f0_2(0, 0);
        detector.a = new GestureDetector(context, listener, null);
        this.target = detector;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast to T, so the original throwable propagates unchanged. The
        // declared RuntimeException return type lets callers write throw sneakyThrow(...) and
        // satisfy the compiler.
        throw (T) thrown;
    }
}
