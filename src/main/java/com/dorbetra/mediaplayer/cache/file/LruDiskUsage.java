package com.dorbetra.mediaplayer.cache.file;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps a cache folder within limits: a touched file becomes the newest, then the least recently
 * used files of its folder are deleted until {@link #accept} agrees with what is left.
 */
public abstract class LruDiskUsage implements DiskUsage {

    @Override
    public void touch(File file) {
        File dir = file.getParentFile();
        if (!file.exists() || dir == null) return;
        file.setLastModified(System.currentTimeMillis());
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long totalSize = 0;
        for (File f : files) {
            totalSize += f.length();
        }
        int totalCount = files.length;
        for (File f : files) {
            if (accept(f, totalSize, totalCount)) break;
            long size = f.length();
            if (f.delete()) {
                totalSize -= size;
                totalCount--;
            }
        }
    }

    protected abstract boolean accept(File file, long totalSize, int totalCount);
}
