/*
 * Reads and writes string settings in the app-private preferences file named settings.
 */
package com.zenbefen.android.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceService {
    private final SharedPreferences preferences;

    public SharedPreferenceService(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        // apply saves in the background, and a get right after put already sees the value.
        preferences.edit().putString(key, value).apply();
    }
}
