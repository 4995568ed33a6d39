/*
 * Decodes an InputStream into a Bitmap by reading the whole stream into a ByteBuffer and wrapping
 * that in an ImageDecoder.Source. It then hands the source, the requested size and the options to
 * an ImageSourceDecoder that each instance creates and keeps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an InputStream into a Bitmap through an ImageDecoder source.
 */
public final class ImageDecoderStreamDecoder implements ByteBufferDecoder<InputStream,
         Bitmap>  {
    public final ImageSourceDecoder imageDecoder;

    public ImageDecoderStreamDecoder() {
        imageDecoder = new ImageSourceDecoder();
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width,
                                                  int height, Options options)
            throws IOException {
        // The stream is fully buffered in memory first because the source is built from a
        // ByteBuffer, and any IOException from this method reaches the caller.
        ImageDecoder.Source byteSource = ImageDecoder
                 .createSource(ByteBufferUtil.toByteBuffer(source));
        return  imageDecoder.decode(byteSource, width, height, options);
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        // Accepts every stream, whatever the options.
        return true;
    }
}
