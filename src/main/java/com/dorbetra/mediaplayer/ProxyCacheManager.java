package com.dorbetra.mediaplayer;

/**
 * 视频缓存管理：turns a video url into the address the player opens. No caching proxy server runs
 * in this build, so every url is opened as it is.
 */
public class ProxyCacheManager {

    private static ProxyCacheManager instance;

    private ProxyCacheManager() {
    }

    public static synchronized ProxyCacheManager instance() {
        if (instance == null) {
            instance = new ProxyCacheManager();
        }
        return instance;
    }

    public String convertUrl(String url) {
        return url;
    }
}
