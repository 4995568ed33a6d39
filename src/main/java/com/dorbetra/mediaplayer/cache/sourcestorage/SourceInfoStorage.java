/*
 * Contract to look up and store SourceInfo keyed by url, plus a release call.
 */
package com.dorbetra.mediaplayer.cache.sourcestorage;

import com.dorbetra.mediaplayer.cache.SourceInfo;

public interface SourceInfoStorage {

    SourceInfo get(String url);

    void put(String url, SourceInfo sourceInfo);

    void release();
}
