/*
 * Read-only pairing of a city name with a list of highway names; there are no setters.
 */
package com.pritario.talmenex.model;

import java.util.List;

public class FocusLocationInfo {
    private String city;

    public String getCity() {
        return city;
    }

    public List<String> getHighway_name() {
        return highway_name;
    }

    private List<String> highway_name;
}
