/*
 * One choice in a car filter: display text, a selected flag, and a JSONObject that carries the
 * search parameters for that choice. The TYPE_* constants give four int codes named price,
 * emissions, type and sort.
 */
package com.pritario.talmenex.model;

import org.json.JSONObject;

/**
 * 筛选车的类型实体类
 */
public class ScreenCarBean {
    public  static final int TYPE_PRICE = 0x1;
    public static final int TYPE_EMISSIONS = 0x2;
    public static final int TYPE_TYPE = 0x3;
    public static final int TYPE_SORT = 0x4;

    private String message;//显示的文字
    /**
     * False unless set by the (String, boolean) constructor or by setSelect.
     */
    private boolean isSelect;
    //搜索对象
    private JSONObject searchObject;

    public ScreenCarBean() {

    }

    public ScreenCarBean(String message) {
        this.message = message;
    }

    public ScreenCarBean(String message, boolean isSelect) {
        this.message = message;
        this.isSelect = isSelect;
    }

    /**
     * Keeps the given JSONObject reference itself, so changes made through either reference show
     * in both; isSelect stays false.
     */
    public ScreenCarBean(String message, JSONObject searchObject) {
        this.message = message;
        this.searchObject = searchObject;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getSearchObject() {
        return searchObject;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSearchObject(JSONObject searchObject) {
        this.searchObject = searchObject;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
