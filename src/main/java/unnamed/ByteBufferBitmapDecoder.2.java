/*
 * Lets a stream-based bitmap decoder accept ByteBuffer input. decode turns the buffer into an
 * InputStream with ByteBufferStreams.toStream and passes it, along with the size and options, to
 * streamDecoder.f. handles leaves the decision to streamDecoder.q and ignores the options.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Decodes {@link Bitmap Bitmaps} from {@link ByteBuffer ByteBuffers}.
 */
public class ByteBufferBitmapDecoder implements ByteBufferDecoder<ByteBuffer, Bitmap> {
    public final d30 streamDecoder;

    public ByteBufferBitmapDecoder(d30 streamDecoder) {
        this.streamDecoder = streamDecoder;
    }

    @Override
    public g00<Bitmap> decode(ByteBuffer source, int width, int height, oy options)
            throws IOException {
        InputStream is = ByteBufferStreams.toStream(source);
        return streamDecoder.f(is, width, height, options);
    }

    @Override
    public boolean handles(ByteBuffer source, oy options) {
        return streamDecoder.q(source);
    }
}
