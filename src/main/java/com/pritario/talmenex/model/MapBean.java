/*
 * A map marker as received: type, message, direction, road type, address and raw coordinates. The
 * coordinates are exposed only as one combined AMap LatLng.
 */
package com.pritario.talmenex.model;

import com.amap.api.maps.model.LatLng;

/**
 * 地图上的一个标记点; type 1-3 picks the vehicle icon.
 */
public class MapBean {
    private int type;
    private String message;
    private String direction;//方向
    private String road_type;//道路类型
    private String address;
    private double latitude;//纬度
    private double longitude;//经度

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getDirection() {
        return direction;
    }

    public String getRoad_type() {
        return road_type;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Builds a new LatLng from the stored latitude and longitude on every call, so each caller
     * gets its own object.
     */
    public LatLng getLalng() {
        return new LatLng(latitude, longitude);
    }
}
