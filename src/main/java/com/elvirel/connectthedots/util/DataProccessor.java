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

    public boolean sharedPreferenceExist(String str) {
        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).contains(str)) {
            return true;
        }
        return false;
    }

    /**
     * apply() writes asynchronously, so a read straight after sees the in-memory value while the
     * disk write may still be pending.
     */
    public static void setInt(String str, int i) {
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        edit.putInt(str, i);
        edit.apply();
    }

    public static int getInt(String str) {
        // A missing key returns 0, which cannot be told apart from a stored 0.
        // sharedPreferenceExist can tell them apart.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(str, 0);
    }

    public static void setStr(String str, String str2) {
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(str, str2);
        edit.apply();
    }

    public static String getStr(String str) {
        // A missing key returns the sentinel "DNF" rather than null.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(str, "DNF");
    }

    public static void setBool(String str, boolean z) {
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(str, z);
        edit.apply();
    }

    public static boolean getBool(String str) {
        // A missing key returns false.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(str, false);
    }
}
