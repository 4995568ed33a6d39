/*
 * Disk-usage policy whose touch ignores the file it is given.
 */
package com.dorbetra.mediaplayer.cache.file;

import java.io.File;

public class UnlimitedDiskUsage implements DiskUsage {

    @Override
    public void touch(final File file) {
    }

}
