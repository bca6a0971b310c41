package com.solretix.http;

import android.view.View;
import android.view.WindowManager;

import ui.ViewProvider;
import checks.Preconditions;
import text.StringUtils;
import network.HttpRequest;
import network.HttpRequestBuilder;

public class ViewHelper implements ViewProvider {
    public static int counter = 1;
    public static ViewHelper instance;

    /**
     * Returns the argument unchanged when it is null or has no body; otherwise rebuilds it through
     * newBuilder with the body set to null.
     */
    public static final HttpRequest clearPayload(HttpRequest httpRequest) {
        if ((httpRequest != null ? httpRequest.body : null) != null) {
            HttpRequestBuilder builder = httpRequest.newBuilder();
            builder.body = null;
            httpRequest = builder.build();
        }
        return httpRequest;
    }

    /**
     * The arithmetic reduces to next = (counter + 89) % 128, then counter = (next + 45) % 128.
     * Starting at 1, that gives 90, which is even, so counter becomes 7.
     */
    public static synchronized ViewHelper getInstance() {
        // Obfuscation counter arithmetic; an odd result throws a NullPointerException.
        int current = counter;
        int masked = current & 0x59;
        int combined = -(-(current | 0x59));
        int mixed = ((masked | combined) << 1) - (combined ^ masked);
        int next = mixed % 128;
        if (mixed % 2 == 0) {
            if (instance == null) {
                instance = new ViewHelper();
                int nextMasked = next & 0x2d;
                counter = (nextMasked + (next ^ 0x2d | nextMasked)) % 128;
            }
            ViewHelper viewHelper = instance;
            int updated = counter;
            int xor = updated ^ 0x51;
            int carry = (updated & 0x51) << 1;
            // This sum equals counter + 81, which is even only when counter is odd. For 7 that is
            // 88, so the call returns.
            if ((((xor | carry) << 1) - (carry ^ xor)) % 2 == 0) {
                return viewHelper;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Returns false for the listed hop-by-hop connection headers and true for any other name.
     */
    public static boolean isEndToEndHeader(String str) {
        return !StringUtils.equals("Connection", str, true) && !StringUtils.equals("Keep-Alive", str, true)
                && !StringUtils.equals("Proxy-Authenticate", str, true) && !StringUtils.equals("Proxy-Authorization", str, true)
                && !StringUtils.equals("TE", str, true) && !StringUtils.equals("Trailers", str, true)
                && !StringUtils.equals("Transfer-Encoding", str, true) && !StringUtils.equals("Upgrade", str, true);
    }

    /**
     * Checks each argument first, so a null fails with its name before reaching the WindowManager.
     */
    public static void updateLayout(WindowManager windowManager, View view, WindowManager.LayoutParams layoutParams) {
        Preconditions.checkNotNull(windowManager, "windowManager");
        Preconditions.checkNotNull(view, "popupView");
        Preconditions.checkNotNull(layoutParams, "params");
        windowManager.updateViewLayout(view, layoutParams);
    }

    /**
     * Only validates the view; x and y are not read.
     */
    public void bindComposeView(View view, int x, int y) {
        Preconditions.checkNotNull(view, "composeView");
    }
}
