/*
 * Holds the start options answer that AdActivity reads. AdActivity copies the four show_ switches,
 * putaway, the activity and bar texts and product_id into preferences, and sets App.isShell from
 * is_shell. It uses ad_img, ad_skip and ad_product_id for the start ad. There are only getters, so
 * values come from deserialization, and absent fields keep 0 or null.
 */
package com.cyvidor.suyidai.bean;

/**
 * The start options: the server's switches, the activity and bar targets, and the ad.
 */
public class WelcomeBean {
    /**
     * Read back by AdActivity.goOn: 1 sends a user with no stored id to the login screen.
     */
    private int show_login;
    private int show_geet;
    private int show_page;
    private int show_status;
    private String putaway;
    private int is_shell;
    private String activity_url;
    private String activity_name;
    private String activity_skip;
    private String bar_url;
    private String bar_name;
    private String bar_skip;
    private long product_id;
    /**
     * Empty or absent makes AdActivity skip the ad and the countdown and leave at once.
     */
    private String ad_img;
    private String ad_skip;
    /**
     * Nonzero makes an ad tap open that product's details; 0 opens ad_skip in the web page
     * instead.
     */
    private long ad_product_id;

    public int getShow_login() {
        return show_login;
    }

    public int getShow_geet() {
        return show_geet;
    }

    public int getShow_page() {
        return show_page;
    }

    public int getShow_status() {
        return show_status;
    }

    public String getPutaway() {
        return putaway;
    }

    public int getIs_shell() {
        return is_shell;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getActivity_skip() {
        return activity_skip;
    }

    public String getBar_url() {
        return bar_url;
    }

    public String getBar_name() {
        return bar_name;
    }

    public String getBar_skip() {
        return bar_skip;
    }

    public long getProduct_id() {
        return product_id;
    }

    public String getAd_img() {
        return ad_img;
    }

    public String getAd_skip() {
        return ad_skip;
    }

    public long getAd_product_id() {
        return ad_product_id;
    }
}
