package com.pritario.talmenex.model;

/**
 * 经销商 (/api/shop/index): its name, where it is and its phone.
 */
public class DistributorBean {

    private String name;
    private String city;
    private String county; // 区县
    private String address;
    private String phone;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
