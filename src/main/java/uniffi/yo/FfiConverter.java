package uniffi.yo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Moves a value of type K to and from the form F it takes across the native boundary, and to and
 * from the big-endian bytes of a RustBuffer.
 */
public interface FfiConverter<K, F> {
    K lift(F value);

    F lower(K value);

    K read(ByteBuffer buf);

    long allocationSize_I7RO_PI(K value);

    void write(K value, ByteBuffer buf);

    // Writes into a buffer of allocationSize bytes, then trims len to what write used.
    default RustBuffer.ByValue lowerIntoRustBuffer(K value) {
        RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$app(allocationSize_I7RO_PI(value));
        try {
            ByteBuffer bbuf = rbuf.data.getByteBuffer(0L, rbuf.capacity).order(ByteOrder.BIG_ENDIAN);
            write(value, bbuf);
            rbuf.writeField("len", (long) bbuf.position());
            return rbuf;
        } catch (Throwable e) {
            RustBuffer.Companion.free$app(rbuf);
            throw e;
        }
    }

    // Frees the buffer; bytes left over after read mean the two sides disagree on the layout.
    default K liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        ByteBuffer byteBuf = rbuf.asByteBuffer();
        try {
            K item = read(byteBuf);
            if (byteBuf.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return item;
        } finally {
            RustBuffer.Companion.free$app(rbuf);
        }
    }
}
