/*
 * Contract that turns a url string into a file name string.
 */
package com.dorbetra.mediaplayer.cache.file;

public interface FileNameGenerator {
    String generate(String url);
}
