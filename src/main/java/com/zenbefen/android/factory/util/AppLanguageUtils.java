/*
 * Keeps the chosen app language under the preference key app_language; getAppLanguage gives ""
 * when none was stored, and each call makes its own SharedPreferenceService.
 */
package com.zenbefen.android.factory.util;

import android.content.Context;

import com.zenbefen.android.util.SharedPreferenceService;

public class AppLanguageUtils {
    private static final String KEY = "app_language";

    public static String getAppLanguage(Context context) {
        return new SharedPreferenceService(context).get(KEY, "");
    }

    public static void setAppLanguage(Context context, String language) {
        new SharedPreferenceService(context).put(KEY, language);
    }
}
