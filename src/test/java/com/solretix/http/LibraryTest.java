/*
 * Robolectric tests cover an HTTP post task, string validators, a mutator JSON payload, several
 * activities and receivers, and small view and accessibility helpers. Before each test, a local
 * HTTPS server is started on a free loopback port using a PKCS12 key store. For every request, its
 * handler writes the Content-Type, Accept and charset headers and the body into a static string,
 * then answers "one\ntwo" with a status of 404 for "/gone" and 200 otherwise. The post helper runs
 * each request to completion on the test thread, so the tests read the results straight off the
 * request object. Activity tests idle the main looper so that posted work takes effect before they
 * assert.
 */
package com.solretix.http;

import static com.solretix.http.AccessibilityHelper.*;
import static com.solretix.http.BodyType.*;
import static com.solretix.http.ErrorKind.*;
import static com.solretix.http.InputValidator.*;
import static com.solretix.http.ViewHelper.*;
import static env.Environment.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.*;
import android.view.*;
import com.sun.net.httpserver.*;
import config.ServiceConfig;
import java.net.*;
import java.util.*;
import javax.net.ssl.*;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private HttpsServer server;
    private String base;
    /**
     * Written by the server's handler thread and read by the test thread, hence volatile; it holds
     * only the latest request.
     */
    private static volatile String received;
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        char[] pw = "changeit".toCharArray();
        var ks = java.security.KeyStore.getInstance(new java.io.File("stubs/localhost.p12"), pw);
        var kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pw);
        var ssl = SSLContext.getInstance("TLS");
        // Only server key managers are set; trust managers and randomness use the defaults.
        ssl.init(kmf.getKeyManagers(), null, null);
        // Port 0 lets the system choose a free port, and base reads that port back after start.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ex -> {
            var h = ex.getRequestHeaders();
            received = h.getFirst("Content-Type") + " " + h.getFirst("Accept") + " " + h.getFirst("charset") + " "
                    + new String(ex.getRequestBody().readAllBytes());
            // The declared length of 7 matches the bytes of "one\ntwo" exactly.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/gone") ? 404 : 200, 7);
            ex.getResponseBody().write("one\ntwo".getBytes());
            ex.close();
        });
        server.start();
        // The host is "localhost" rather than the bound address, which matters for the
        // certificate's host name check.
        base = "https://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Only the first charset argument is used; with none, no charset header is sent and the server
     * records "null".
     */
    private static PostRequest post(String url, BodyType type, String... charset) {
        var headers = new HashMap<>(Map.of("Content-Type", "text/plain", "Accept", "*/*"));
        if (charset.length > 0) {
            headers.put("charset", charset[0]);
        }
        var request = new PostRequest(url, headers, 500, type, "{\"a\":1}");
        // Runs synchronously, so response, errorCode and errorKind are set by the time post
        // returns.
        new HttpPostTask(request).run();
        return request;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postReturnsLines() {
        var r = post(base, JSON);
        // Each response line comes back with a trailing newline, so "one\ntwo" becomes
        // "one\ntwo\n"; the writer is closed afterwards, so further writes throw.
        assertEquals("one\ntwo\n", r.response);
        assertEquals("text/plain */* null {\"a\":1}", received);
        assertThrows(java.io.IOException.class, () -> r.writer.write("x"));
    }

    @Test
    public void postBranches() throws Exception {
        assertEquals(404, post(base + "/gone", JSON).errorCode);
        assertEquals("one\ntwo\n", post(base, JOSE, "utf-8").response);
        assertEquals("text/plain */* utf-8 {\"a\":1}", received);
        assertEquals(MALFORMED_URL_EXCEPTION, post("no url", JSON).errorKind);
        // This socket listens but never accepts, so the TLS handshake stalls until the request
        // times out; once the socket is closed, the same URL fails with a plain I/O error.
        ServerSocket silent = new ServerSocket(0);
        String url = "https://localhost:" + silent.getLocalPort();
        assertEquals(SOCKET_TIMEOUT_EXCEPTION, post(url, JSON).errorKind);
        silent.close();
        assertEquals(IO_EXCEPTION, post(url, JSON).errorKind);
    }

    @Test
    public void validatorBounds() {
        // isUuid is checked here on length alone (36 passes, 35 fails), and isHexColor accepts
        // three or six hex digits after a "#" but not four.
        assertTrue(isUuid("x".repeat(36)) && isNonEmptyOfLength(3, "abc") && isHexColor("#FFF") && isHexColor("#a1B2c3"));
        assertFalse(isUuid("x".repeat(35)) || isNonEmptyOfLength(3, "ab") || isHexColor("FFFFFF") || isHexColor("#FFFF"));
        // Boundary cases: for a limit of 10, isWithinLength passes 12 characters and fails 13; for
        // a limit of 12, isEmptyOrWithinLength passes 14 and fails 15.
        assertTrue(isWithinLength(10, "") && isWithinLength(10, "x".repeat(12)) && isEmptyOrOfLength(3, ""));
        assertFalse(isWithinLength(10, "x".repeat(13)) || isEmptyOrOfLength(3, "abcd"));
        assertTrue(isEmptyOrOfLength(3, "abc") && isEmptyOrWithinLength(12, "") && isEmptyOrWithinLength(12, "x".repeat(14)));
        assertFalse(isEmptyOrWithinLength(12, "x".repeat(15)));
    }

    @Test
    public void mutatorJson() throws Exception {
        // The key string is left unclosed so each case can append its own tail.
        String keys = "{\"application\":\"a\",\"version\":\"1\",\"identifier\":\"i\",\"mutator\":\"m\"";
        var out = new MutatorPayload(new JSONObject(keys + ",\"data\":[1],\"sessionid\":\"s\"}")).toJson();
        assertEquals(keys + ",\"data\":[1],\"sessionid\":\"s\"}", out.toString());
        var bare = new MutatorPayload(new JSONObject(keys + "}"));
        // A missing "data" becomes an empty array and a missing "sessionid" is left out; an object
        // without the required keys makes the constructor throw.
        assertEquals(keys + ",\"data\":[]}", bare.toJson().toString());
        assertThrows(JSONException.class, () -> new MutatorPayload(new JSONObject("{}")));
    }

    @Test
    public void focusShowsKeyboard() {
        Robolectric.buildActivity(InputActivity.class).setup();
        // Runs the posted focus work so that the keyboard request reaches the input method
        // manager.
        idle();
        assertTrue(shadowOf(app.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void finishBroadcast() {
        var activity = Robolectric.buildActivity(InputActivity.class).setup().get();
        // An intent with another action is ignored; only the "finish_activity" broadcast finishes
        // the activity and clears the session's active flag.
        new FinishReceiver(activity).onReceive(app, new Intent("other"));
        assertTrue(!activity.isFinishing() && SessionManager.getInstance(app).active);
        app.sendBroadcast(new Intent("finish_activity"));
        idle();
        assertTrue(activity.isFinishing() && !SessionManager.getInstance(app).active);
    }

    @Test
    public void loadingEnd() {
        var activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        int flag = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        // Masking isolates the one flag, so other window flags do not affect the check.
        assertEquals(flag, activity.getWindow().getAttributes().flags & flag);
        activity.onLoadingFinished();
        idle();
        assertEquals(View.GONE, LoadingActivity.getLoadingView(activity).getVisibility());
        assertEquals(0, activity.getWindow().getAttributes().flags & flag);
    }

    @Test
    public void checkedFlipsToggle() {
        var box = new android.widget.CheckBox(app);
        var listener = new CheckedListener();
        // The listener forwards to its host, which must be set before any click.
        var host = listener.host = new ToggleHandler(new View(app));
        box.setOnCheckedChangeListener(listener);
        box.performClick();
        // Each click flips the state between 1 and another value, and the view's activated flag
        // follows it.
        assertTrue(host.state == 1 && host.view.isActivated());
        box.performClick();
        assertFalse(host.state == 1 || host.view.isActivated());
    }

    @Test
    public void baseUrl() {
        assertEquals("https://api-staging.payments.example/V1/", ApiUrlProvider.getBaseUrl(new ServiceConfig(STAGING)));
        assertEquals("https://api.payments.example/V1/", ApiUrlProvider.getBaseUrl(new ServiceConfig(PRODUCTION)));
    }

    @Test
    public void viewHelperAndBuilder() {
        assertSame(getInstance(), getInstance());
        var built = new HttpRequestBuilderImpl(new request.RequestParams("u", "POST", "b")).build();
        // clearPayload keeps the URL but drops the body; given a request that already has no body,
        // it returns the same object.
        var cleared = clearPayload(built);
        assertTrue(built.body.equals("b") && cleared.url.equals("u") && cleared.body == null);
        assertSame(cleared, clearPayload(cleared));
        // Hop-by-hop headers such as "keep-alive" and "TE" are not end-to-end, while
        // "Content-Type" is.
        assertFalse(isEndToEndHeader("keep-alive") || isEndToEndHeader("TE"));
        assertTrue(isEndToEndHeader("Content-Type"));
        // A null popup view fails fast with this exact message before the window manager is used.
        assertEquals("popupView must not be null", assertThrows(NullPointerException.class, () -> updateLayout(
                app.getSystemService(WindowManager.class), null, new WindowManager.LayoutParams())).getMessage());
        assertThrows(NullPointerException.class, () -> instance.bindComposeView(null, 0, 0));
    }

    @Test
    public void accessibility() {
        var bundle = new PersistableBundle();
        // The flag is stored under the key "EXTRA_IS_PERIODIC".
        putPeriodic(bundle, true);
        assertTrue(bundle.getBoolean("EXTRA_IS_PERIODIC"));
        var view = new View(app);
        setTraversalAfterIndex(42, view);
        assertEquals(42, view.getAccessibilityTraversalAfter());
        var info = android.view.accessibility.AccessibilityNodeInfo.obtain();
        // The after target is set from a view and the before target from a node; both must end up
        // non-null.
        setTraversalAfterView(view, info);
        setTraversalBeforeNode(new app.lambdas.ViewNode(app), info);
        assertTrue(info.getTraversalAfter() != null && info.getTraversalBefore() != null);
    }
}
