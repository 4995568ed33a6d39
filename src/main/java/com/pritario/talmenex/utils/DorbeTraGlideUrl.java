/*
 * A GlideUrl whose cache key drops the query string, so the same path with differently signed
 * parameters maps to one cache entry.
 */
package com.pritario.talmenex.utils;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 缓存键去掉查询参数（签名会变），同一图片地址只缓存一份
 */
public class DorbeTraGlideUrl extends GlideUrl {
    private final String url;

    public DorbeTraGlideUrl(String url) {
        super(url);
        this.url = url;
    }

    @Override
    public String getCacheKey() {
        // With no '?', the whole url is the key.
        int index = url.indexOf('?');
        return index == -1 ? url : url.substring(0, index);
    }
}
