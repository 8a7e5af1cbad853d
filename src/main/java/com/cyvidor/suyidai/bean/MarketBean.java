/*
 * Carries one page of product records plus banner entries, and also serves as a row in a
 * multi-type list, where getItemType picks an item, banner or second item layout. The paging
 * counters use setters that return this for chaining, while the records and banner lists use void
 * setters and keep the caller's list by reference. RecordsBean holds the fields of one product row
 * and BannerBean one banner's logo, name, link and url. Every accessor stores or returns its value
 * unchanged.
 */
package com.cyvidor.suyidai.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MarketBean implements MultiItemEntity {

    /**
     * Row types returned by getItemType; the constructor does not check that the value passed is
     * one of these three, so any int is stored.
     */
    public static final int ITEM = 0;
    public static final int BANNER = 1;
    public static final int ITEM2 = 2;
    /**
     * Has no setter, so a row's type is fixed for the object's life.
     */
    private int itemType;

    /**
     * Read by the multi-item list adapter to choose which layout this object is drawn with.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The only constructor, so every instance starts with its row type; paging counters start at 0
     * and both lists at null until set.
     */
    public MarketBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Paging counters set independently of each other; none is derived from the others here and
     * nothing checks that current lies within pages.
     */
    private int total;
    private int size;
    private int pages;
    private int current;
    /**
     * Held by reference: setRecords stores the caller's list, so later changes to that list show
     * through getRecords.
     */
    private List<RecordsBean> records;
    /**
     * Its accessors are named getBannerBeans and setBannerBeans, so the bean property name differs
     * from the field name; code that maps by name must use whichever one it expects.
     */
    private List<BannerBean> bannerList;

    public List<BannerBean> getBannerBeans() {
        return bannerList;
    }

    public void setBannerBeans(List<BannerBean> bannerBeans) {
        this.bannerList = bannerBeans;
    }

    /**
     * Serializable, unlike RecordsBean; only product_id and banner_logo have setters, so
     * banner_name, banner_link and banner_url stay null unless written by something that sets
     * fields directly.
     */
    public static class BannerBean implements Serializable {

        /**
         * Primitive long, so an unset id reads 0 rather than null.
         */
        private long product_id;
        private String banner_logo;
        private String banner_name;
        private String banner_link;
        private String banner_url;

        public long getProduct_id() {
            return product_id;
        }

        public void setProduct_id(long product_id) {
            this.product_id = product_id;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public String getBanner_name() {
            return banner_name;
        }

        public String getBanner_link() {
            return banner_link;
        }

        public String getBanner_logo() {
            return banner_logo;
        }

        public void setBanner_logo(String banner_logo) {
            this.banner_logo = banner_logo;
        }
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns this so the counters can be chained, e.g. new
     * MarketBean(MarketBean.ITEM).setTotal(45).setSize(10).setPages(5).setCurrent(1).
     */
    public MarketBean setTotal(int total) {
        this.total = total;
        return this;
    }

    public int getSize() {
        return size;
    }

    public MarketBean setSize(int size) {
        this.size = size;
        return this;
    }

    public int getPages() {
        return pages;
    }

    public MarketBean setPages(int pages) {
        this.pages = pages;
        return this;
    }

    public int getCurrent() {
        return current;
    }

    public MarketBean setCurrent(int current) {
        this.current = current;
        return this;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Returns void, unlike the counter setters, so it has to be called as a separate statement
     * after a chain.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One product row; compared with CreditBean, payment_percent and payment_ant are ints,
     * product_applications is a long, and it adds is_hot, is_interest, pv and the normal and day
     * term bounds.
     */
    public static class RecordsBean {

        private long id;
        private String product_name;
        private String product_logo;
        private double min_limit;
        private double max_limit;
        private String product_rate;
        private String loan_rate;
        /**
         * Two sets of term bounds, plus min_deadline and max_deadline below, all held as strings;
         * nothing here ties them together or checks min against max.
         */
        private String normal_term_min;
        private String normal_term_max;
        private String normal_term_unit;
        private String day_term_min;
        private String day_term_max;
        private String min_deadline;
        private String max_deadline;
        private String quick_loan;
        /**
         * Int flags default to 0 and accept any int; no setter restricts them to 0 or 1.
         */
        private int is_gather;
        private int is_hot;
        private int is_interest;
        private int is_full;
        private int is_out_bind_card;
        private String product_new_rate;
        private String product_rate_units;
        /**
         * Ints, so a fractional value cannot be held; assigning from CreditBean's doubles needs a
         * cast, and (int) 99.9 gives 99.
         */
        private int payment_percent;
        private int payment_ant;
        private String loan_term_unit;
        /**
         * A long count here, whereas CreditBean keeps the same name as a String.
         */
        private long product_applications;
        private String product_feature;
        private String product_url;
        private int product_stars;
        private long pv;
        private String rate_of_year;

        public long getPv() {
            return pv;
        }

        public void setPv(long pv) {
            this.pv = pv;
        }

        public long getProduct_applications() {
            return product_applications;
        }

        public void setProduct_applications(long product_applications) {
            this.product_applications = product_applications;
        }

        /**
         * Returns the primitive double, not a boxed Double as CreditBean.getMax_limit does, so ==
         * compares values here.
         */
        public double getMax_limit() {
            return max_limit;
        }

        public void setMax_limit(double max_limit) {
            this.max_limit = max_limit;
        }

        public String getProduct_url() {
            return product_url;
        }

        public void setProduct_url(String product_url) {
            this.product_url = product_url;
        }

        public double getMin_limit() {
            return min_limit;
        }

        public void setMin_limit(double min_limit) {
            this.min_limit = min_limit;
        }

        public String getRate_of_year() {
            return rate_of_year;
        }

        public void setRate_of_year(String rate_of_year) {
            this.rate_of_year = rate_of_year;
        }

        public int getProduct_stars() {
            return product_stars;
        }

        public void setProduct_stars(int product_stars) {
            this.product_stars = product_stars;
        }

        public String getProduct_rate() {
            return product_rate;
        }

        public void setProduct_rate(String product_rate) {
            this.product_rate = product_rate;
        }

        public int getIs_gather() {
            return is_gather;
        }

        public void setIs_gather(int is_gather) {
            this.is_gather = is_gather;
        }

        public String getProduct_new_rate() {
            return product_new_rate;
        }

        public void setProduct_new_rate(String product_new_rate) {
            this.product_new_rate = product_new_rate;
        }

        public String getMin_deadline() {
            return min_deadline;
        }

        public void setMin_deadline(String min_deadline) {
            this.min_deadline = min_deadline;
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

        public String getProduct_logo() {
            return product_logo;
        }

        public void setProduct_logo(String product_logo) {
            this.product_logo = product_logo;
        }

        public String getLoan_term_unit() {
            return loan_term_unit;
        }

        public void setLoan_term_unit(String loan_term_unit) {
            this.loan_term_unit = loan_term_unit;
        }

        public int getPayment_percent() {
            return payment_percent;
        }

        public void setPayment_percent(int payment_percent) {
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

        public String getProduct_rate_units() {
            return product_rate_units;
        }

        public void setProduct_rate_units(String product_rate_units) {
            this.product_rate_units = product_rate_units;
        }

        public String getQuick_loan() {
            return quick_loan;
        }

        public void setQuick_loan(String quick_loan) {
            this.quick_loan = quick_loan;
        }

        public int getPayment_ant() {
            return payment_ant;
        }

        public void setPayment_ant(int payment_ant) {
            this.payment_ant = payment_ant;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Returns the stored int unchanged; any non-zero value is possible.
         */
        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public int getIs_interest() {
            return is_interest;
        }

        public void setIs_interest(int is_interest) {
            this.is_interest = is_interest;
        }

        /**
         * The unit comes as its own string, separate from normal_term_min and normal_term_max, so
         * showing a term needs all three.
         */
        public String getNormal_term_unit() {
            return normal_term_unit;
        }

        public void setNormal_term_unit(String normal_term_unit) {
            this.normal_term_unit = normal_term_unit;
        }

        public String getNormal_term_max() {
            return normal_term_max;
        }

        public void setNormal_term_max(String normal_term_max) {
            this.normal_term_max = normal_term_max;
        }

        public String getNormal_term_min() {
            return normal_term_min;
        }

        public void setNormal_term_min(String normal_term_min) {
            this.normal_term_min = normal_term_min;
        }

        public String getDay_term_max() {
            return day_term_max;
        }

        public void setDay_term_max(String day_term_max) {
            this.day_term_max = day_term_max;
        }

        public String getDay_term_min() {
            return day_term_min;
        }

        /**
         * Last setter of the row; like the rest it stores the reference unchanged, including null.
         */
        public void setDay_term_min(String day_term_min) {
            this.day_term_min = day_term_min;
        }
    }
}
