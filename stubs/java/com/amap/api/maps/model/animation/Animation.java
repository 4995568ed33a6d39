package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/**
 * Stand-in for AMap's marker animation (com.amap.api:3dmap): duration, interpolator and fill mode
 * are only kept, as nothing is drawn.
 */
public abstract class Animation {
    long duration;
    Interpolator interpolator;
    int fillMode;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }
}
