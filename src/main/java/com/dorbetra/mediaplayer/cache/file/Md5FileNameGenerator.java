/*
 * Builds a cache file name from the MD5 hash of the url, which it gets from
 * ProxyCacheUtils.computeMD5. If the url's last path segment ends in a short extension, that
 * extension is appended after a dot.
 */
package com.dorbetra.mediaplayer.cache.file;

import android.text.TextUtils;

import com.dorbetra.mediaplayer.cache.ProxyCacheUtils;

public class Md5FileNameGenerator implements FileNameGenerator {

    /**
     * Extensions longer than this many characters are dropped.
     */
    private static final int MAX_EXTENSION_LENGTH = 4;

    private String getExtension(String url) {
        String extension = "";
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        if (dotIndex != -1 && dotIndex > slashIndex) { // ensure dot is in filename
            // This holds when at most 4 characters follow the dot. For example, x/v.mpeg has
            // length 8 and its dot at 3, and 3+2+4=9 is greater than 8, so mpeg is kept.
            boolean isExtensionLengthNotTooLarge = dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length();
            if (isExtensionLengthNotTooLarge) {
                extension = url.substring(dotIndex + 1, url.length());
            }
        }
        return extension;
    }

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        // With no dot, a dot before the last slash, or too long a suffix, the extension is empty
        // and the bare hash is returned.
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }
}
