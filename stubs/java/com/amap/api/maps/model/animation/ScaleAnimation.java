package com.amap.api.maps.model.animation;

/**
 * Stand-in for AMap's marker scale animation (com.amap.api:3dmap).
 */
public class ScaleAnimation extends Animation {
    final float fromX, toX, fromY, toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }
}
