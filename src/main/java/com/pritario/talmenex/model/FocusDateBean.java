/*
 * Pairs a date string with a list of highway names, both read and written through plain accessors
 * with no checks.
 */
package com.pritario.talmenex.model;

import java.util.List;

public class FocusDateBean {
    private String date;
    private List<String> highway_name;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getHighway_name() {
        return highway_name;
    }

    public void setHighway_name(List<String> highway_name) {
        this.highway_name = highway_name;
    }
}
