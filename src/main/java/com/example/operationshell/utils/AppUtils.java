package com.example.operationshell.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Phone number check, version name and dp conversion.
 */
public class AppUtils {

    /**
     * A mainland China mobile number: 11 digits, starting with 1 and then 3 to 9.
     */
    public static boolean isMobileExact(String input) {
        return input != null && input.matches("1[3-9]\\d{9}");
    }

    /**
     * The installed versionName, or "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dip2px(float dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
