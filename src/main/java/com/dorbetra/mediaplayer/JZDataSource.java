package com.dorbetra.mediaplayer;

import java.util.LinkedHashMap;

/**
 * 播放源：清晰度名称 -> 播放地址。The app plays one address per video, kept under one key.
 */
public class JZDataSource {
    public static final String URL_KEY_DEFAULT = "标清";

    public LinkedHashMap<String, Object> urlsMap = new LinkedHashMap<>();
    public String title = "";
    /**
     * Free slot for the player view's own data; DorbeTraPlayerView fills it with a marker.
     */
    public Object[] objects;

    public JZDataSource(String url) {
        urlsMap.put(URL_KEY_DEFAULT, url);
    }

    public Object getCurrentUrl() {
        return urlsMap.isEmpty() ? null : urlsMap.values().iterator().next();
    }

    public Object getCurrentKey() {
        return urlsMap.isEmpty() ? null : urlsMap.keySet().iterator().next();
    }
}
