/*
 * Plain value holder for image compression settings: target size, output format, quality, output
 * directory and file name, and an ImageProcessor. The constructor copies each argument as given,
 * with no checks. The fields are public and mutable, and the getters only return them.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageCompressOptions {
    public int width;
    public int height;
    public Bitmap.CompressFormat format;
    public int quality;
    public String directory;
    public String fileName;
    public ImageProcessor processor;

    public ImageCompressOptions(int w, int h, Bitmap.CompressFormat f, int q, String dir, String name, ImageProcessor pressor) {
        width = w;
        height = h;
        format = f;
        quality = q;
        directory = dir;
        fileName = name;
        processor = pressor;
    }

    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }

    public ImageProcessor getProcessor() {
        return processor;
    }

    public String getDirectory() {
        return directory;
    }

    public String getFileName() {
        return fileName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
