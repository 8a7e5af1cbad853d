/*
 * Shows a toast for a message or a string resource id, short for both shortToast variants and long
 * for longToast. Each call needs a thread with a Looper, normally the main thread.
 */
package com.example.operationshell.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One-line toasts from text or a string resource.
 */
public class ToastUtils {

    public static void shortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void shortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
