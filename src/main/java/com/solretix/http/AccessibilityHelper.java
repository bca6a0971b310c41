package com.solretix.http;

import android.os.PersistableBundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import app.lambdas.ViewNode;

public abstract class AccessibilityHelper {
    /**
     * Any code reading the flag back must use the same key string.
     */
    public static void putPeriodic(PersistableBundle persistableBundle, boolean periodic) {
        persistableBundle.putBoolean("EXTRA_IS_PERIODIC", periodic);
    }

    /**
     * afterId is the id of a view, not an index.
     */
    public static void setTraversalAfterIndex(int afterId, View view) {
        view.setAccessibilityTraversalAfter(afterId);
    }

    public static void setTraversalAfterView(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTraversalAfter(view);
    }

    /**
     * The call compiles only because ViewNode is a View subtype.
     */
    public static void setTraversalBeforeNode(ViewNode viewNode, AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTraversalBefore(viewNode);
    }
}
