/*
 * Encodes a possibly absent YoLinkedVault in a buffer as a presence tag, followed by the vault's
 * own encoding when there is one.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterTypeYoLinkedVault writes.
 */
public final class FfiConverterOptionalTypeYoLinkedVault implements FfiConverterRustBuffer<YoLinkedVault> {
    public static final FfiConverterOptionalTypeYoLinkedVault INSTANCE = new FfiConverterOptionalTypeYoLinkedVault();

    private FfiConverterOptionalTypeYoLinkedVault() {
    }

    @Override
    public long allocationSize_I7RO_PI(YoLinkedVault value) {
        // A null vault costs one byte; a present one costs the tag byte plus what the
        // YoLinkedVault converter reports.
        return value == null ? 1L : 1L + FfiConverterTypeYoLinkedVault.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public YoLinkedVault read(ByteBuffer buf) {
        // The tag is consumed first; a zero tag gives null and any other value reads a vault.
        return buf.get() == 0 ? null : FfiConverterTypeYoLinkedVault.INSTANCE.read(buf);
    }

    @Override
    public void write(YoLinkedVault value, ByteBuffer buf) {
        if (value == null) {
            // A null vault writes only the tag.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeYoLinkedVault.INSTANCE.write(value, buf);
    }
}
