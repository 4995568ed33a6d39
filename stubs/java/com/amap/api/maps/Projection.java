package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's screen projection (com.amap.api:3dmap): the camera target sits at the map
 * view's centre; at zoom z a pixel spans 360 / (256 * 2^z) degrees of longitude, and that times
 * cos(latitude) of latitude.
 */
public class Projection {
    private final View view;
    private final CameraPosition camera;

    Projection(View view, CameraPosition camera) {
        this.view = view;
        this.camera = camera;
    }

    public LatLng fromScreenLocation(Point point) {
        return offset(camera, point.x - view.getWidth() / 2f, point.y - view.getHeight() / 2f);
    }

    static LatLng offset(CameraPosition camera, float dx, float dy) {
        double degrees = 360 / (256 * Math.pow(2, camera.zoom));
        return new LatLng(camera.target.latitude - dy * degrees * Math.cos(Math.toRadians(camera.target.latitude)),
                camera.target.longitude + dx * degrees);
    }
}
