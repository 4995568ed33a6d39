package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

/**
 * Stand-in for AMap's marker (com.amap.api:3dmap, a renderer: nothing is drawn). It keeps its
 * options, object, visibility, z-index and info-window state; the map's marker list holds it until
 * remove, and setToTop moves it to the list's end.
 */
public final class Marker {
    private final List<Marker> markers;
    private final MarkerOptions options;
    private Object object;
    boolean visible = true;
    boolean clickable = true;
    boolean infoWindowShown;
    float zIndex;
    Animation animation;

    public Marker(List<Marker> markers, MarkerOptions options) {
        this.markers = markers;
        this.options = options;
    }

    public final void remove() {
        markers.remove(this);
    }

    public final void setPosition(LatLng position) {
        options.position(position);
    }

    public final void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public final void showInfoWindow() {
        infoWindowShown = true;
    }

    public final void hideInfoWindow() {
        infoWindowShown = false;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setObject(Object object) {
        this.object = object;
    }

    public final Object getObject() {
        return object;
    }

    public final void setToTop() {
        if (markers.remove(this)) markers.add(this);
    }

    public final void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public final void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn, so the animation is only kept. */
    public final boolean startAnimation() {
        return animation != null;
    }

    public final MarkerOptions getOptions() {
        return options;
    }

    public final void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
