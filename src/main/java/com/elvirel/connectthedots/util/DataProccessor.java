package com.elvirel.connectthedots.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static wrappers around the "myapp_prefs" SharedPreferences file in private mode. The static
 * methods use the last Context passed to the constructor, so one instance must be created before
 * any of them is called. Without it, context is null and they throw.
 */
public class DataProccessor {
    public static final String PREFS_NAME = "myapp_prefs";
    private static Context context;

    /**
     * Overwrites the static context for all callers. Passing an Activity keeps that Activity
     * referenced after it is destroyed.
     */
    public DataProccessor(Context context) {
        DataProccessor.context = context;
    }

    public boolean sharedPreferenceExist(String key) {
        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).contains(key)) {
            return true;
        }
        return false;
    }

    /**
     * apply() writes asynchronously, so a read straight after sees the in-memory value while the
     * disk write may still be pending.
     */
    public static void setInt(String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(String key) {
        // A missing key returns 0, which cannot be told apart from a stored 0.
        // sharedPreferenceExist can tell them apart.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void setStr(String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getStr(String key) {
        // A missing key returns the sentinel "DNF" rather than null.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "DNF");
    }

    public static void setBool(String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBool(String key) {
        // A missing key returns false.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
