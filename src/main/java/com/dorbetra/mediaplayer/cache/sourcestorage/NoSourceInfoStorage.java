package com.dorbetra.mediaplayer.cache.sourcestorage;

import com.dorbetra.mediaplayer.cache.SourceInfo;

/**
 * Empty implementation of {@link SourceInfoStorage}
 */
public class NoSourceInfoStorage implements SourceInfoStorage {

    @Override
    public SourceInfo get(String url) {
        // Always null, so callers must treat null as no stored info.
        return null;
    }

    /**
     * Drops the info; a later get still returns null.
     */
    @Override
    public void put(String url, SourceInfo sourceInfo) {
        // do nothing
    }

    @Override
    public void release() {
        // do nothing
    }
}
