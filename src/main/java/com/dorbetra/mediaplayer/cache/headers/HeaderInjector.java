package com.dorbetra.mediaplayer.cache.headers;

import java.util.Map;

/**
 * For adding headers to the request for a url
 */
public interface HeaderInjector {

    /**
     * Called once per requested url; the map's entries are header names to values.
     */
    Map<String, String> addHeaders(String url);

}
