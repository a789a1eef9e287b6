/*
 * Interface for a buffer stage. configure takes a StreamFormat, write accepts ByteBuffers, and
 * getBuffer exposes output. adjustTime returns its input unchanged by default. EMPTY_BUFFER is a
 * zero-capacity direct buffer in native byte order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface BufferCodec
{
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    default long adjustTime(final long n) {
        return n;
    }

    boolean isReady();

    ByteBuffer getBuffer();

    StreamFormat configure(final StreamFormat p0) throws StreamFormatException;

    void flush();

    boolean isDone();

    void setListener(final BufferListener p0);

    void write(final ByteBuffer p0);

    void reset();
}
