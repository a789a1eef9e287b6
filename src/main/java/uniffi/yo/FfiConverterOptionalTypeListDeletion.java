/*
 * Encodes a possibly absent ListDeletion in a buffer as a presence tag, then the deletion's own
 * encoding when it is present.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterTypeListDeletion writes.
 */
public final class FfiConverterOptionalTypeListDeletion implements FfiConverterRustBuffer<ListDeletion> {
    public static final FfiConverterOptionalTypeListDeletion INSTANCE = new FfiConverterOptionalTypeListDeletion();

    private FfiConverterOptionalTypeListDeletion() {
    }

    @Override
    public long allocationSize_I7RO_PI(ListDeletion value) {
        // One byte for null; otherwise one tag byte plus the size the ListDeletion converter
        // reports.
        return value == null ? 1L : 1L + FfiConverterTypeListDeletion.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public ListDeletion read(ByteBuffer buf) {
        // The tag byte is read first, and any non-zero value means a ListDeletion follows.
        return buf.get() == 0 ? null : FfiConverterTypeListDeletion.INSTANCE.read(buf);
    }

    @Override
    public void write(ListDeletion value, ByteBuffer buf) {
        if (value == null) {
            // Null writes just the tag and returns before the inner converter is reached.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeListDeletion.INSTANCE.write(value, buf);
    }
}
