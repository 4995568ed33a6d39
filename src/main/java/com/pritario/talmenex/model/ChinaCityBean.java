/*
 * Holds a province with its initial letter, its city names and one current city, and as a
 * TitleItemBean it sorts under its initial letter.
 */
package com.pritario.talmenex.model;

import java.util.List;

/**
 * 中国各位置信息
 */
public class ChinaCityBean extends TitleItemBean {

    private String aleph;           //首字母
    private String province;        //省份
    private List<String> citys;     //城市
    private String city;            //当前城市

    public String getAleph() {
        return aleph;
    }

    /**
     * Returns the list of city names; the single current city comes from getNowCity instead.
     */
    public List<String> getCity() {
        return citys;
    }

    public String getNowCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    @Override
    public String getSortTitle() {
        // Returns aleph, so rows group under their initial letter.
        return aleph;
    }

    public void setAleph(String aleph) {
        this.aleph = aleph;
    }

    public void setCity(List<String> citys) {
        this.citys = citys;
    }

    public void setNowCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
