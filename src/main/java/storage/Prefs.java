/*
 * Reads strings from the SharedPreferences instance it is given, returning the caller's default
 * for an absent key.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's saved information
 */
public final class Prefs {

    private final SharedPreferences sharedPreferences;

    public Prefs(SharedPreferences sharedPreferences, Context context) {
        this.sharedPreferences = sharedPreferences;
    }

    public String getString(String key, String defaultValue) {
        // A non-string value stored under key throws ClassCastException.
        return sharedPreferences.getString(key, defaultValue);
    }
}
