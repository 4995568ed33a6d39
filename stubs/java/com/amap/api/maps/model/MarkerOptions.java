package com.amap.api.maps.model;

/**
 * Stand-in for AMap's marker options (com.amap.api:3dmap): position, icon, draggable.
 */
public final class MarkerOptions {
    /**
     * AMap's own class also sets title, snippet and anchor.
     */
    private LatLng position;
    BitmapDescriptor icon;
    boolean draggable;

    public final MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public final MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public final MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public final LatLng getPosition() {
        return position;
    }
}
