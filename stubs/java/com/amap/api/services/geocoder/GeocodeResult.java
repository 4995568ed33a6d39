package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's forward-geocode result (com.amap.api:search); nothing asks for one.
 */
public class GeocodeResult {
}
