/*
 * Holds one product's detail record as a plain mutable object. Each private field has a public
 * getter and setter that return or store the value unchanged, with no validation, no conversion
 * and no defaults beyond Java's own of 0 for numbers and null for strings. Accessor names keep the
 * fields' underscored spelling, so getX_y reads field x_y, and the pairs are not in field
 * declaration order. Most rate, amount and term values are strings, while max_limit, min_limit,
 * payment_ant and payment_percent are doubles, so callers must know each field's type before
 * computing with it.
 */
package com.cyvidor.suyidai.bean;

public class CreditBean {

    /**
     * Primitive long, so a freshly built instance reads 0 here rather than null, and 0 cannot be
     * told apart from a record whose id really is 0.
     */
    private long id;
    /**
     * Stored as text and independent of the long id above; no code here derives one from the other
     * or keeps them in step.
     */
    private String iid;
    /**
     * Amount and rate arrive as text, so a caller doing arithmetic must parse them and cope with
     * null or non-numeric content; no setter here checks the format.
     */
    private String actual_amount;
    private String loan_rate;
    private String product_url;
    private String product_feature;
    private String product_explain;
    /**
     * An int defaulting to 0; any value is stored as given, with no upper or lower bound enforced.
     */
    private int product_stars;
    /**
     * The rate strings and their unit in product_rate_units are held apart, so showing a rate
     * correctly needs both fields read together.
     */
    private String product_new_rate;
    private String product_rate;
    private String product_phone;
    private String product_logo;
    private String product_applications;
    private String success_rate;
    private String approval_manner;
    private String account_manner;
    private String loan_term;
    private String payment_way;
    private String product_rate_units;
    /**
     * Deadline bounds are strings, so comparing them as numbers needs parsing, and nothing here
     * checks that min_deadline does not exceed max_deadline.
     */
    private String min_deadline;
    private String max_deadline;
    private String overdue_algorithm;
    /**
     * Unlike most fields these limits are primitive doubles, defaulting to 0.0 and never null; no
     * code here enforces min_limit ≤ max_limit.
     */
    private double max_limit;
    private double min_limit;
    /**
     * These two limits are strings, not doubles like max_limit and min_limit, so they can be null
     * and must be parsed before any comparison with those.
     */
    private String zm_min_limit;
    private String zm_max_limit;
    private String want_material;
    private String face_crowd;
    private String application_guidelines;
    private String avoid_close_login;
    private String application_requirement;
    /**
     * The is_-prefixed fields mix types: is_zmf, is_gather, is_real_name, is_out_bind_card and
     * is_full are ints defaulting to 0, while is_show, is_credit and is_carry_amount are strings
     * defaulting to null, so each check has to match its field's type.
     */
    private int is_zmf;
    private String is_show;
    private int is_gather;
    private int info_progress;
    private String is_credit;
    private int is_real_name;
    private String is_carry_amount;
    private int is_out_bind_card;
    private int is_full;
    /**
     * Doubles here, while the fields of the same names in MarketBean.RecordsBean are ints, so
     * copying across needs a cast that drops fractions: (int) 2.5 gives 2.
     */
    private double payment_ant;
    private double payment_percent;
    private String product_name;
    private String loan_term_unit;
    private String product_activity_banner;
    private String product_activity_link;
    private String payment_method;
    private String quick_loan;
    private String rate_of_year;

    /**
     * Autoboxes the primitive field, so the result is never null and an unset limit reads 0.0;
     * comparing two results with == tests object identity, so use equals or unbox first.
     */
    public Double getMax_limit() {
        return max_limit;
    }

    /**
     * Takes a primitive, so passing a null Double unboxes and throws NullPointerException before
     * the field changes.
     */
    public void setMax_limit(double max_limit) {
        this.max_limit = max_limit;
    }

    public String getApplication_guidelines() {
        return application_guidelines;
    }

    public void setApplication_guidelines(String application_guidelines) {
        this.application_guidelines = application_guidelines;
    }

    public String getProduct_activity_link() {
        return product_activity_link;
    }

    public void setProduct_activity_link(String product_activity_link) {
        this.product_activity_link = product_activity_link;
    }

    public String getPayment_way() {
        return payment_way;
    }

    public void setPayment_way(String payment_way) {
        this.payment_way = payment_way;
    }

    public String getProduct_url() {
        return product_url;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public String getProduct_rate() {
        return product_rate;
    }

    public void setProduct_rate(String product_rate) {
        this.product_rate = product_rate;
    }

    public String getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    /**
     * Returns the stored int as-is; since the setter accepts any int, callers cannot assume only 0
     * or 1.
     */
    public int getIs_gather() {
        return is_gather;
    }

    public void setIs_gather(int is_gather) {
        this.is_gather = is_gather;
    }

    public String getProduct_explain() {
        return product_explain;
    }

    public void setProduct_explain(String product_explain) {
        this.product_explain = product_explain;
    }

    public int getProduct_stars() {
        return product_stars;
    }

    public void setProduct_stars(int product_stars) {
        this.product_stars = product_stars;
    }

    public String getMin_deadline() {
        return min_deadline;
    }

    public void setMin_deadline(String min_deadline) {
        this.min_deadline = min_deadline;
    }

    public String getProduct_activity_banner() {
        return product_activity_banner;
    }

    public void setProduct_activity_banner(String product_activity_banner) {
        this.product_activity_banner = product_activity_banner;
    }

    public String getProduct_logo() {
        return product_logo;
    }

    public void setProduct_logo(String product_logo) {
        this.product_logo = product_logo;
    }

    public int getIs_zmf() {
        return is_zmf;
    }

    public void setIs_zmf(int is_zmf) {
        this.is_zmf = is_zmf;
    }

    public String getIs_carry_amount() {
        return is_carry_amount;
    }

    /**
     * Accepts any string, including null or empty, and stores the reference unchanged.
     */
    public void setIs_carry_amount(String is_carry_amount) {
        this.is_carry_amount = is_carry_amount;
    }

    public int getIs_out_bind_card() {
        return is_out_bind_card;
    }

    public void setIs_out_bind_card(int is_out_bind_card) {
        this.is_out_bind_card = is_out_bind_card;
    }

    public int getIs_full() {
        return is_full;
    }

    public void setIs_full(int is_full) {
        this.is_full = is_full;
    }

    public String getOverdue_algorithm() {
        return overdue_algorithm;
    }

    public void setOverdue_algorithm(String overdue_algorithm) {
        this.overdue_algorithm = overdue_algorithm;
    }

    public String getFace_crowd() {
        return face_crowd;
    }

    public void setFace_crowd(String face_crowd) {
        this.face_crowd = face_crowd;
    }

    public int getIs_real_name() {
        return is_real_name;
    }

    public void setIs_real_name(int is_real_name) {
        this.is_real_name = is_real_name;
    }

    public String getQuick_loan() {
        return quick_loan;
    }

    public void setQuick_loan(String quick_loan) {
        this.quick_loan = quick_loan;
    }

    public double getPayment_ant() {
        return payment_ant;
    }

    public void setPayment_ant(double payment_ant) {
        this.payment_ant = payment_ant;
    }

    /**
     * Returns 0 until setId runs.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getInfo_progress() {
        return info_progress;
    }

    public void setInfo_progress(int info_progress) {
        this.info_progress = info_progress;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public String getApplication_requirement() {
        return application_requirement;
    }

    public void setApplication_requirement(String application_requirement) {
        this.application_requirement = application_requirement;
    }

    public String getAccount_manner() {
        return account_manner;
    }

    public void setAccount_manner(String account_manner) {
        this.account_manner = account_manner;
    }

    public String getIs_credit() {
        return is_credit;
    }

    public void setIs_credit(String is_credit) {
        this.is_credit = is_credit;
    }

    /**
     * Boxes like getMax_limit, so the same never-null, equals-not-== rule applies.
     */
    public Double getMin_limit() {
        return min_limit;
    }

    /**
     * Stores the value even when it is above max_limit; ordering is left to whoever fills the
     * bean.
     */
    public void setMin_limit(double min_limit) {
        this.min_limit = min_limit;
    }

    public String getRate_of_year() {
        return rate_of_year;
    }

    public void setRate_of_year(String rate_of_year) {
        this.rate_of_year = rate_of_year;
    }

    public String getProduct_new_rate() {
        return product_new_rate;
    }

    public void setProduct_new_rate(String product_new_rate) {
        this.product_new_rate = product_new_rate;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getLoan_rate() {
        return loan_rate;
    }

    public void setLoan_rate(String loan_rate) {
        this.loan_rate = loan_rate;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getLoan_term_unit() {
        return loan_term_unit;
    }

    public void setLoan_term_unit(String loan_term_unit) {
        this.loan_term_unit = loan_term_unit;
    }

    public double getPayment_percent() {
        return payment_percent;
    }

    public void setPayment_percent(double payment_percent) {
        this.payment_percent = payment_percent;
    }

    public String getProduct_feature() {
        return product_feature;
    }

    public void setProduct_feature(String product_feature) {
        this.product_feature = product_feature;
    }

    public String getMax_deadline() {
        return max_deadline;
    }

    public void setMax_deadline(String max_deadline) {
        this.max_deadline = max_deadline;
    }

    public String getProduct_phone() {
        return product_phone;
    }

    public void setProduct_phone(String product_phone) {
        this.product_phone = product_phone;
    }

    public String getProduct_rate_units() {
        return product_rate_units;
    }

    public void setProduct_rate_units(String product_rate_units) {
        this.product_rate_units = product_rate_units;
    }

    public String getZm_min_limit() {
        return zm_min_limit;
    }

    public void setZm_min_limit(String zm_min_limit) {
        this.zm_min_limit = zm_min_limit;
    }

    public String getApproval_manner() {
        return approval_manner;
    }

    public void setApproval_manner(String approval_manner) {
        this.approval_manner = approval_manner;
    }

    public String getLoan_term() {
        return loan_term;
    }

    public void setLoan_term(String loan_term) {
        this.loan_term = loan_term;
    }

    public String getProduct_applications() {
        return product_applications;
    }

    public void setProduct_applications(String product_applications) {
        this.product_applications = product_applications;
    }

    public String getSuccess_rate() {
        return success_rate;
    }

    public void setSuccess_rate(String success_rate) {
        this.success_rate = success_rate;
    }

    public String getAvoid_close_login() {
        return avoid_close_login;
    }

    public void setAvoid_close_login(String avoid_close_login) {
        this.avoid_close_login = avoid_close_login;
    }

    public String getZm_max_limit() {
        return zm_max_limit;
    }

    public void setZm_max_limit(String zm_max_limit) {
        this.zm_max_limit = zm_max_limit;
    }

    public String getIid() {
        return iid;
    }

    /**
     * Stores the reference unchanged; the long id is not touched.
     */
    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getWant_material() {
        return want_material;
    }

    /**
     * Last accessor pair; like every setter here it overwrites the previous value with no
     * notification or validation.
     */
    public void setWant_material(String want_material) {
        this.want_material = want_material;
    }
}
