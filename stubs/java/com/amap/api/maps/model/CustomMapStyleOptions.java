package com.amap.api.maps.model;

/**
 * Stand-in for AMap's custom map style (com.amap.api:3dmap): the style files are only kept, as
 * nothing is drawn.
 */
public class CustomMapStyleOptions {
    boolean enable;
    String styleDataPath;
    String styleExtraPath;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleDataPath(String path) {
        styleDataPath = path;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraPath(String path) {
        styleExtraPath = path;
        return this;
    }
}
