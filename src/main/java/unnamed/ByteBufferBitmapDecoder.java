/*
 * Decodes a BufferSource into a Bitmap resource by passing the source's byte buffer and a
 * BitmapPool, held for the decoder's lifetime, to BitmapResource.obtain.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ByteBufferBitmapDecoder implements ByteBufferDecoder<BufferSource,Bitmap> {
      public final  BitmapPool bitmapPool;
      public ByteBufferBitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
      }
      @Override
      public Resource<Bitmap> decode(BufferSource source,  int width,  int height, Options options) {
        // Width, height and options play no part here; the result depends only on the buffer and
        // the pool.
        return BitmapResource.obtain(source.getByteBuffer(), bitmapPool);
      }
    @Override
    public boolean handles(BufferSource source, Options options) {
       // Accepts every source, whatever the options.
       return true;
    }
}
