/*
 * Serialises a nullable SyncedItem behind a presence tag and hands the eleven fields to
 * FfiConverterTypeSyncedItem. Through FfiConverterRustBuffer, lift and lower move the whole
 * optional item in one RustBuffer.
 */
package uniffi.oy;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterTypeSyncedItem writes.
 */
public final class FfiConverterOptionalTypeSyncedItem implements FfiConverterRustBuffer<SyncedItem> {
    public static final FfiConverterOptionalTypeSyncedItem INSTANCE = new FfiConverterOptionalTypeSyncedItem();

    private FfiConverterOptionalTypeSyncedItem() {
    }

    @Override
    public long allocationSize_I7RO_PI(SyncedItem value) {
        // A present item costs one tag byte plus the sum of its field sizes.
        return value == null ? 1L : 1L + FfiConverterTypeSyncedItem.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public SyncedItem read(ByteBuffer buf) {
        return buf.get() == 0 ? null : FfiConverterTypeSyncedItem.INSTANCE.read(buf);
    }

    @Override
    public void write(SyncedItem value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeSyncedItem.INSTANCE.write(value, buf);
    }
}
