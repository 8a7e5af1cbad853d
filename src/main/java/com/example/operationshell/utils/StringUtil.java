package com.example.operationshell.utils;

/**
 * String checks shared by the screens.
 */
public class StringUtil {

    /**
     * True for null and for "", but not for blank text such as " ".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
