package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's map view (com.amap.api:3dmap, a native renderer): a plain FrameLayout that
 * draws no map and holds one AMap, whose camera starts at the options' position or, without one, at
 * AMap's default (Tiananmen, zoom 10). The lifecycle calls do nothing.
 */
public class MapView extends FrameLayout {
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AMapOptions options) {
        super(context);
        if (options != null && options.camera != null) camera = options.camera;
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this, camera);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
