/*
 * Contract for disk-usage policies, notified through touch with a cache file.
 */
package com.dorbetra.mediaplayer.cache.file;

import java.io.File;

public interface DiskUsage {

    void touch(File file);
}
