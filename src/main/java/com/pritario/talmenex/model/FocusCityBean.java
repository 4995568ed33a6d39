/*
 * Wraps a city name and a FocusDateBeanNew entry, and gives a display form of the name without a
 * trailing "市".
 */
package com.pritario.talmenex.model;

import android.text.TextUtils;

public class FocusCityBean {
    public FocusCityBean(String city){
        this.city = city;
    }
    private String city;

    public  String getCity(){
        return city;
    }

    /**
     * Drops one trailing "市" character: "X市" gives "X", and a name without it comes back
     * unchanged. Null or empty gives an empty string.
     */
    public String getCityStr(){
        if (TextUtils.isEmpty(city)) return "";
        return city.endsWith("市") ?  city.substring(0, city.lastIndexOf("市"))  : city;
    }

    public FocusDateBeanNew getDateBean() {
        return dateBean;
    }

    private FocusDateBeanNew dateBean;


}
