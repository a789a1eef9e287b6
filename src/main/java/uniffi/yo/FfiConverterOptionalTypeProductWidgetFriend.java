/*
 * Encodes a possibly absent ProductWidgetFriend in a buffer as a presence tag, followed by the
 * friend's own encoding when it is present.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterTypeProductWidgetFriend writes.
 */
public final class FfiConverterOptionalTypeProductWidgetFriend implements FfiConverterRustBuffer<ProductWidgetFriend> {
    public static final FfiConverterOptionalTypeProductWidgetFriend INSTANCE = new FfiConverterOptionalTypeProductWidgetFriend();

    private FfiConverterOptionalTypeProductWidgetFriend() {
    }

    @Override
    public long allocationSize_I7RO_PI(ProductWidgetFriend value) {
        // One byte covers null; a present value adds the size the ProductWidgetFriend converter
        // reports to the tag byte.
        return value == null ? 1L : 1L + FfiConverterTypeProductWidgetFriend.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public ProductWidgetFriend read(ByteBuffer buf) {
        // The tag byte comes off the buffer first. Zero yields null, and any other value reads a
        // ProductWidgetFriend.
        return buf.get() == 0 ? null : FfiConverterTypeProductWidgetFriend.INSTANCE.read(buf);
    }

    @Override
    public void write(ProductWidgetFriend value, ByteBuffer buf) {
        if (value == null) {
            // Null ends the encoding at the tag, so the inner converter is skipped.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeProductWidgetFriend.INSTANCE.write(value, buf);
    }
}
