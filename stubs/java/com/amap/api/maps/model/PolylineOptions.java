package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's polyline options (com.amap.api:3dmap): points, width, colour.
 */
public final class PolylineOptions {
    /**
     * AMap's own class also sets z-index, visibility and dotted lines.
     */
    final List<LatLng> points = new ArrayList<>();
    float width;
    int color;

    public final PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) this.points.add(point);
        return this;
    }

    public final PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public final PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}
