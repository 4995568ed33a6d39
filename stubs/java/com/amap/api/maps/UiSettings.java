package com.amap.api.maps;

/**
 * Stand-in for AMap's map UI settings (com.amap.api:3dmap): only kept, as nothing is drawn.
 */
public final class UiSettings {
    int logoBottomMargin;
    boolean zoomControlsEnabled = true;
    boolean rotateGesturesEnabled = true;

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
