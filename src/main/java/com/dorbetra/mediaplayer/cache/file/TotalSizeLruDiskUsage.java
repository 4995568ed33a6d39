/*
 * Size-capped policy built on LruDiskUsage. accept reports whether the given total size stays
 * within maxSize, and the constructor requires maxSize to be above zero.
 */
package com.dorbetra.mediaplayer.cache.file;

import java.io.File;

public class TotalSizeLruDiskUsage extends LruDiskUsage {

    private final long maxSize;

    public TotalSizeLruDiskUsage(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    public boolean accept(File file, long totalSize, int totalCount) {
        return totalSize <= maxSize;
    }
}
