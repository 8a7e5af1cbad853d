/*
 * One order row as deserialized from the server, with only getters; amounts, deadline and rate
 * stay text as sent, and state is the only number.
 */
package com.example.operationshell.bean;

/**
 * One order of the shell order list. state is 0 pending review, 1 approved, 2 refused, 3 cancelled.
 */
public class OrderPageBean {

    private String id;
    /**
     * An int, so a missing state reads as 0, the same value as pending review.
     */
    private int state;
    private String product_name;
    private String amount;
    private String deadline;
    private String still_amount;
    private String product_rate;

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getStill_amount() {
        return still_amount;
    }

    public String getProduct_rate() {
        return product_rate;
    }
}
