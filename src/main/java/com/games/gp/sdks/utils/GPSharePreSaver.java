/*
 * Reads and writes string and int values in the private SharedPreferences file gp_sdk of whatever
 * Context is passed.
 */
package com.games.gp.sdks.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own SharedPreferences file.
 */
public class GPSharePreSaver {
    private static final String PREFS_NAME = "gp_sdk";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static int get(Context context, String key, int defValue) {
        // A key stored as a string makes getInt throw ClassCastException, and the reverse holds
        // for getString.
        return getPrefs(context).getInt(key, defValue);
    }

    public static void set(Context context, String key, String value) {
        // apply saves in the background, but the next get already sees the value.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void set(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }
}
