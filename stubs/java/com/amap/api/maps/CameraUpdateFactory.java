/*
 * No zoom passed to zoomTo or newLatLngZoom is clamped here, unlike the real AMap, which keeps the
 * camera within its minimum and maximum zoom levels.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's camera change factory (com.amap.api:3dmap).
 */
public final class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(c -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(c -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(c -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(c -> position);
    }

    /** Moves the centre by x, y screen pixels. */
    public static CameraUpdate scrollBy(float x, float y) {
        return new CameraUpdate(c -> new CameraPosition(Projection.offset(c, x, y), c.zoom, c.tilt, c.bearing));
    }
}
