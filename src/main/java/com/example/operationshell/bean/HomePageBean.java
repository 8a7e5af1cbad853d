package com.example.operationshell.bean;

/**
 * One product of the shell home list. All values are text as the server sends them:
 * product_feature holds comma-separated tags and loan_rate comma-separated monthly rates.
 */
public class HomePageBean {

    private String id;
    private String product_name;
    private String product_feature;
    private String min_limit;
    private String max_limit;
    private String product_rate;
    private String loan_time;
    private String product_logo;
    private String loan_rate;

    public String getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_feature() {
        return product_feature;
    }

    public String getMin_limit() {
        return min_limit;
    }

    public String getMax_limit() {
        return max_limit;
    }

    public String getProduct_rate() {
        return product_rate;
    }

    public String getLoan_time() {
        return loan_time;
    }

    public String getProduct_logo() {
        return product_logo;
    }

    public String getLoan_rate() {
        return loan_rate;
    }
}
