package com.amap.api.services.help;

/**
 * Stand-in for AMap's input-tips query (com.amap.api:search): keyword, city, types, city limit.
 */
public class InputtipsQuery {
    final String keyword;
    final String city;
    String type;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
