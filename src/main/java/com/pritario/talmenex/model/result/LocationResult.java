/*
 * Server answer whose data holds a city name and its coordinates; data stays null unless the
 * answer fills it.
 */
package com.pritario.talmenex.model.result;

import unnamed.ApiResult;

/**
 * City and position located from the client's IP.
 */
public class LocationResult extends ApiResult {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Inner, non-static class, so each Data instance belongs to an enclosing LocationResult.
     */
    public class Data {

        private String city;
        private double latitude;//纬度
        private double longitude;//经度

        public String getCity() {
            return city;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
