/*
 * Holds shared keys and int codes, so code that stores and reads a value by name, or compares a
 * state number, uses the same literal. Most entries are final constants; PAGE_SIZE and KEY_PAY are
 * not.
 */
package com.cyvidor.suyidai.common;

public class MParameter {
    /**
     * Not final: it starts at 20, and any code can overwrite it at run time, after which every
     * later reader sees the new value. The final compile-time constants here, by contrast, are
     * copied into callers when they are compiled.
     */
    public static int PAGE_SIZE = 20;

    /**
     * KEY_HOT (0) and KEY_HOME (1) are distinct int codes, unlike the String keys around them.
     */
    public static final int KEY_HOT = 0;
    public static final String KEY_SHOW_STATUS = "show_status";
    public static final String KEY_SWITCH = "switch";
    public static final int KEY_HOME = 1;

    public static final String KEY_PAGE_SIZE = "page_size";
    public static final String KEY_INFO = "key_info";
    public static final String KEY_TIME = "key_time";

    public static final String KEY_SHOW_LOGIN = "show_login";
    public static final String KEY_SHOW_MARKET = "show_market";
    public static final String KEY_SHOW_PAGE = "show_page";
    public static final String KEY_SHOW_GEET = "show_geet";

    public static final String KEY_ACTIVITY_URL = "key_activity_url";
    public static final String KEY_ACTIVITY_NAME = "key_activity_name";
    public static final String KEY_ACTIVITY_SKIP = "key_activity_skip";

    public static final String KEY_BAR_URL = "key_bar_url";
    public static final String KEY_BAR_NAME = "key_bar_name";
    public static final String KEY_BAR_SKIP = "key_bar_skip";

    public static final String WELCOME = "welcome";
    public static final String MAIN_ACTIVITY = "main";
    public static final String TO = "KEY_TO";
    public static final String FROM = "from";

    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public static final String IS_LOGIN = "login";
    public static final String IS_FIRST = "is_first";

    public static final String PRODUCT_ID = "product_id";
    public static final String KEY_SCORE = "score";
    public static final String DETAILS = "details";
    /**
     * Non-final like PAGE_SIZE, so this key's value can be replaced at run time.
     */
    public static String KEY_PAY = "pay";
    public static final String WEB = "WEB";
    public static final String WEB_URL = "url";

    public static final int FUND_URL = 2;
    public static final int OPERATOR_URL = 1;

    public static final String ADVERTISING = "advertising";

    public static final String CHECK_PHONE = "13000000000";

    /**
     * Four authentication states numbered 0 to 3; comparisons should use these names, because the
     * numbers carry no other meaning in this class.
     */
    public static final int AUTH_NO = 0;
    public static final int AUTH_DO = 1;
    public static final int AUTH_SUCCESS = 2;
    public static final int AUTH_ERROR = 3;

}
