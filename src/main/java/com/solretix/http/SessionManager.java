/*
 * Keeps one SessionManager per application context and replaces it when a different context is
 * passed; release only clears the active flag.
 */
package com.solretix.http;

import android.content.Context;

// One session per application; release() ends it.
public final class SessionManager {
    private static SessionManager instance;
    private final Context application;
    public boolean active = true;

    private SessionManager(Context application) {
        this.application = application;
    }

    public static synchronized SessionManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A released instance is still returned for the same application, with active left false.
        if (instance == null || instance.application != application) {
            instance = new SessionManager(application);
        }
        return instance;
    }

    public void release() {
        active = false;
    }
}
