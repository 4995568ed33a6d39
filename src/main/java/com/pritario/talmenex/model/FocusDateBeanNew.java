/*
 * Read-only pairing of a date string with a list of highway names; there are no setters.
 */
package com.pritario.talmenex.model;

import java.util.List;

public class FocusDateBeanNew {
    private String date;

    public String getDate() {
        return date;
    }

    public List<String> getHighway_name() {
        return highway_name;
    }

    private List<String> highway_name;
}
