/*
 * Turns a GIF drawable resource into a byte-array resource by converting the drawable's buffer
 * with ByteBufferUtil.toBytes.
 */
package unnamed;

public class BufferBytesTranscoder implements ResourceTranscoder<GifDrawable,byte[]> {
   @Override
   public Resource<byte[]> transcode(Resource<GifDrawable> resource, Options options) {
      GifDrawable drawable = resource.get();
      byte[] bytes = ByteBufferUtil.toBytes(drawable.getBuffer());
      return new BytesResource(bytes);
   }
}
