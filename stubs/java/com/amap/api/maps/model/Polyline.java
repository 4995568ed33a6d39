package com.amap.api.maps.model;

/**
 * Stand-in for AMap's polyline (com.amap.api:3dmap, a renderer: nothing is drawn): its options.
 */
public final class Polyline {
    final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
