package com.cyvidor.suyidai.utils;

import android.content.Context;

/**
 * The shell's SharedUtil on the same "SuYidai" file, plus the calls only this side makes.
 */
public class SharedUtil extends com.example.operationshell.utils.SharedUtil {

    /**
     * Removes every stored value, login and options alike.
     */
    public static void clear(Context context) {
        getPreferences(context).edit().clear().apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void setLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }
}
