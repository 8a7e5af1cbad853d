/*
 * Holds one product record as plain fields with getters. Apart from two setters, no method here
 * assigns a field, so fields keep Java defaults (0, 0.0, null) unless something outside the
 * class's methods fills them, for example reflection. Rates, terms and deadlines are kept as text,
 * so callers must parse them before any arithmetic. Limits and payment figures are doubles, and
 * flags and sort keys are ints. Only getProType changes a value on the way out, turning an empty
 * string into null.
 */
package com.cyvidor.suyidai.bean;

import android.text.TextUtils;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create an
 * instance, and it leaves every field at its default.
 */
public class ProductBean {

    /**
     * A long, so an unset record reads as 0 rather than null, and a missing id cannot be told
     * apart from a literal zero.
     */
    private long id;
    private String product_name;
    private String product_logo;
    /**
     * Kept as a String, so a rate such as "1.5" needs parsing first, and a missing value arrives
     * as null rather than 0.
     */
    private String product_rate;
    private String advance_repay;
    private String want_material;
    private String product_explain;
    private String product_feature;
    private String product_phone;
    private String product_applications;
    private String success_rate;
    private String account_manner;
    private String is_carry_amount;
    private String actual_amount;
    private String loan_time;
    private String is_credit;
    private String product_url;
    private String payment_way;
    private String payment_method;
    /**
     * Numeric fields such as this one default to 0.0 when never set, unlike the String fields
     * around them, which default to null.
     */
    private double payment_ant;
    private double payment_percent;
    private String overdue_algorithm;
    /**
     * max_limit and min_limit are doubles, and this class does no check between them, so nothing
     * here guarantees min_limit ≤ max_limit.
     */
    private double max_limit;
    private double min_limit;
    private String face_crowd;
    private String loan_term_unit;
    private String loan_term;
    private String loan_rate;
    private String rate_of_year;
    private String min_deadline;
    private String max_deadline;
    private String approval_manner;
    private String application_requirement;
    private String application_guidelines;
    /**
     * Int fields from here on, including flags and sort keys, read as 0 when never set, so a real
     * 0 cannot be told apart from an absent value.
     */
    private int product_stars;
    private String product_activity_banner;
    private String product_activity_link;
    private int is_interest;
    private int interst_sort;
    private int is_hot;
    private int hot_sort;
    private int is_recommend;
    private int recommend_sort;
    private int success_rate_sort;
    private int upStatus;
    private int deleted;
    private int is_full;
    /**
     * Both time fields are longs that the getters return unchanged, with no unit conversion in
     * this class.
     */
    private long create_time;
    private long update_time;
    private int is_zmf;
    private double zm_min_limit;
    private double zm_max_limit;
    private String product_rate_units;
    private int info_progress;
    private int is_real_name;
    private String merchant_id;
    private int uInfoProgress;
    private int appInfoProgress;
    private String proType;
    private String avoid_close_login;
    private int region_category;
    private String quick_loan;

    /**
     * These term fields are strings, so bounds must be parsed before they are compared; compared
     * as text, "10" sorts before "9".
     */
    private String normal_term_max;
    private String normal_term_min;
    private String day_term_max;
    private String day_term_min;
    private String normal_term_unit;

    private String product_new_rate;

    public String getQuick_loan() {
        return quick_loan;
    }

    public String getProduct_new_rate() {
        return product_new_rate;
    }

    public String getNormal_term_unit() {
        return normal_term_unit;
    }

    public String getNormal_term_max() {
        return normal_term_max;
    }

    public String getNormal_term_min() {
        return normal_term_min;
    }

    public String getDay_term_max() {
        return day_term_max;
    }

    public String getDay_term_min() {
        return day_term_min;
    }

    public int getRegion_category() {
        return region_category;
    }

    public long getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_phone() {
        return product_phone;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getLoan_time() {
        return loan_time;
    }

    public String getProduct_feature() {
        return product_feature;
    }

    public String getProduct_logo() {
        return product_logo;
    }

    public String getSuccess_rate() {
        return success_rate;
    }

    public String getApplication_requirement() {
        return application_requirement;
    }

    public String getApplication_guidelines() {
        return application_guidelines;
    }

    public int getProduct_stars() {
        return product_stars;
    }

    public String getProduct_applications() {
        return product_applications;
    }

    public double getMax_limit() {
        return max_limit;
    }

    public double getMin_limit() {
        return min_limit;
    }

    public String getMax_deadline() {
        return max_deadline;
    }

    public String getMin_deadline() {
        return min_deadline;
    }

    public String getProduct_rate() {
        return product_rate;
    }

    public String getProduct_url() {
        return product_url;
    }

    public String getAdvance_repay() {
        return advance_repay;
    }

    public String getFace_crowd() {
        return face_crowd;
    }

    public String getApproval_manner() {
        return approval_manner;
    }

    public String getAccount_manner() {
        return account_manner;
    }

    public String getPayment_way() {
        return payment_way;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getIs_interest() {
        return is_interest;
    }

    public int getInterst_sort() {
        return interst_sort;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getHot_sort() {
        return hot_sort;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getRecommend_sort() {
        return recommend_sort;
    }

    public String getActual_amount() {
        return actual_amount;
    }

    public String getOverdue_algorithm() {
        return overdue_algorithm;
    }

    public String getProduct_explain() {
        return product_explain;
    }

    public String getIs_carry_amount() {
        return is_carry_amount;
    }

    public String getIs_credit() {
        return is_credit;
    }

    public String getProduct_activity_banner() {
        return product_activity_banner;
    }

    public int getIs_zmf() {
        return is_zmf;
    }

    public int getIs_real_name() {
        return is_real_name;
    }

    public double getZm_min_limit() {
        return zm_min_limit;
    }

    public double getZm_max_limit() {
        return zm_max_limit;
    }

    public String getProduct_activity_link() {
        return product_activity_link;
    }

    public int getSuccess_rate_sort() {
        return success_rate_sort;
    }

    public int getUpStatus() {
        return upStatus;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getIs_full() {
        return is_full;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public int getInfo_progress() {
        return info_progress;
    }

    public int getuInfoProgress() {
        return uInfoProgress;
    }

    public int getAppInfoProgress() {
        return appInfoProgress;
    }

    public String getLoan_term_unit() {
        return loan_term_unit;
    }

    public String getLoan_term() {
        return loan_term;
    }

    public String getLoan_rate() {
        return loan_rate;
    }

    public double getPayment_ant() {
        return payment_ant;
    }

    public double getPayment_percent() {
        return payment_percent;
    }

    public String getRate_of_year() {
        return rate_of_year;
    }

    public String getWant_material() {
        return want_material;
    }

    /**
     * One of only two setters; every other field has no way to be written through this class's
     * methods.
     */
    public void setWant_material(String want_material) {
        this.want_material = want_material;
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so both come back as null; a value made only
     * of spaces is not empty and is returned as is, e.g. " " stays " ".
     */
    public String getProType() {
        return TextUtils.isEmpty(proType) ? null : proType;
    }

    public String getAvoid_close_login() {
        return avoid_close_login;
    }

    /**
     * Lets callers overwrite this value after the record is filled; no other method in the class
     * reads it.
     */
    public void setAvoid_close_login(String avoid_close_login) {
        this.avoid_close_login = avoid_close_login;
    }

    public String getProduct_rate_units() {
        return product_rate_units;
    }
}
