/*
 * Holds one record of an id, screen_name, product_field, field_name, an int screen_type and a long
 * create_time, each stored and returned unchanged by its getter and setter.
 */
package com.cyvidor.suyidai.bean;

public class MarketPopupBean {

    private long id;
    private String screen_name;
    private String product_field;
    private String field_name;
    /**
     * Int defaulting to 0; no allowed values are defined here.
     */
    private int screen_type;
    /**
     * A long with no unit defined here, so writer and reader must agree on it.
     */
    private long create_time;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public String getProduct_field() {
        return product_field;
    }

    public void setProduct_field(String product_field) {
        this.product_field = product_field;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public int getScreen_type() {
        return screen_type;
    }

    public void setScreen_type(int screen_type) {
        this.screen_type = screen_type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
