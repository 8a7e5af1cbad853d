/*
 * Holds the string keys and small int codes the app refers to by name; a key's text must match
 * wherever a value is written and read under it.
 */
package com.example.operationshell.constant;

public class MParameter {
    public static final String KEY_SHOW_PAGE = "show_page";
    public static final String KEY_SHOW_MARKET = "show_market";
    public static final String KEY_TIME = "key_time";
    public static final String KEY_PAGE_SIZE = "key_page_size";
    /**
     * 是否正在登录
     **/
    public static final String KEY_SHOW_LOGIN = "show_login";
    /**
     * 是否显示滑块
     **/
    public static final String KEY_SHOW_GEET = "show_geet";
    public static final String KEY_SWITCH = "switch";
    public static final String KEY_INFO = "key_info";

    public static final String KEY_ACTIVITY_URL = "key_activity_url";
    public static final String KEY_ACTIVITY_NAME = "key_activity_name";
    public static final String KEY_ACTIVITY_SKIP = "key_activity_skip";
    public static final String KEY_BAR_URL = "key_bar_url";
    public static final String KEY_BAR_NAME = "key_bar_name";
    public static final String KEY_BAR_SKIP = "key_bar_skip";

    public static final String KEY_SCORE = "score";
    /**
     * Not final, unlike the keys around it, so any code can reassign it and every later reader
     * sees the new text.
     */
    public static String KEY_PAY = "pay";
    public static final String KEY_SHOW_STATUS = "page_status";
    public static final String WEB_URL = "url";
    public static final String PRODUCT_ID = "product_id";
    public static final String USER_ID = "user_id";
    public static final String TO = "KEY_TO";
    /**
     * KEY_HOT and KEY_HOME are 0 and 1; the same numbers recur in the AUTH_ codes and the URL
     * codes, so compare an int only against constants of its own group.
     */
    public static final int KEY_HOT = 0;
    public static final int KEY_HOME = 1;

    /**
     * Also not final; it holds 20 until some code reassigns it.
     */
    public static int PAGE_SIZE = 20;


    //登录成功与否
    public static final String IS_LOGIN = "login";
    //token字段
    public static final String TOKEN = "token";

    //web
    public static final String WEB = "WEB";
    //是否第一次进入应用
    public static final String IS_FIRST = "is_first";

    public static final String MAIN_ACTIVITY = "main";

    public static final String WELCOME = "welcome";
    public static final String ADVERTISING = "advertising";


    public static final String DETAILS = "details";
    public static final String CHECK_PHONE = "13000000000";
    public static final String TITLE = "title";
    public static final String MONTH_RATE = "month_rate";

    public static final int AUTH_DO = 1;
    public static final int AUTH_NO = 0;
    public static final int AUTH_SUCCESS = 2;
    public static final int AUTH_ERROR = 3;
    public static final int OPERATOR_URL = 1;
    public static final int FUND_URL = 2;

    /**
     * Its text is produce_id, distinct from PRODUCT_ID's product_id, so the two constants name
     * different entries.
     */
    public static final String PRODUCE_ID = "produce_id";
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String FROM = "from";
}
