/*
 * Lets a ByteBuffer be read again from its start: rewindAndGet resets the position to zero and
 * returns the same buffer object, and the nested factory wraps each buffer it is given in a new
 * rewinder.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements Rewinder<ByteBuffer> {

    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {

        this.buffer = buffer;
    }

    /**
     * Does nothing, since the rewinder holds only the buffer reference.
     */
    @Override
    public void cleanup() {

    }

    /**
     * Only the position moves; the limit stays where it was.
     */
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public static class BufferRewinderFactory implements Rewinder.Factory<ByteBuffer> {

        @Override
        public Rewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
