/*
 * Gives today's date as text, in the device's default time zone and locale.
 */
package com.cyvidor.suyidai.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts.
 */
public class TimeUtils {

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDate() {
        // A new formatter is built on each call, since SimpleDateFormat instances are not safe to
        // share across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
