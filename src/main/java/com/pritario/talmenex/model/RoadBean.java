/*
 * A single road position as a latitude and longitude pair, read-only through its two getters.
 */
package com.pritario.talmenex.model;

/**
 * 道路定位点
 */
public class RoadBean {
    private double latitude;//纬度
    private double longitude;//经度

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
