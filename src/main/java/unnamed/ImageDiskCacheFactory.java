/*
 * Gives c10 a cache directory inside the app cache directory plus a size, defaulting to the name
 * image_manager_disk_cache and 262144000 bytes (250 × 1024 × 1024, so 250 MiB).
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ImageDiskCacheFactory extends c10 {
    public ImageDiskCacheFactory(Context context) {
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public ImageDiskCacheFactory(final Context context, final String diskCacheName,
                                 long diskCacheSize) {
        super(new c10.b() {
            @Override
            public File a() {
                // Null when the context has no cache directory; a null name uses that directory
                // itself instead of a subfolder.
                File cacheDirectory = context.getCacheDir();
                if (cacheDirectory == null) {
                    return null;
                }
                if (diskCacheName != null) {
                    return new File(cacheDirectory, diskCacheName);
                }
                return cacheDirectory;
            }
        }, diskCacheSize);
    }
}
