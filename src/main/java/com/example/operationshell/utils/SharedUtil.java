/*
 * Reads and writes single values in one private SharedPreferences file through static helpers,
 * each of which opens the preferences from the given Context on every call. Writes go through
 * apply, so they return before the value reaches disk, while a read right after in the same
 * process already sees the new value.
 */
package com.example.operationshell.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's one preferences file, "SuYidai", shared with the suyidai side.
 */
public class SharedUtil {

    /**
     * Every reader and writer opens the file by this name, so changing it leaves all stored values
     * unreachable.
     */
    private static final String FILE_NAME = "SuYidai";

    protected static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void setString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
