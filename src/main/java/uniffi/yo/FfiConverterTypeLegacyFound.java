/*
 * Encodes the LegacyFound variants as a four-byte tag followed by any payload. Tag 1 is SignIn,
 * which carries a SyncedItem and an optional byte array. Tags 2, 3 and 4 are SignedOut, Missing
 * and NotNow, which have no payload. write and allocationSize_I7RO_PI pick the variant by
 * instanceof checks while read picks it by tag, so the tag numbers in both places must stay in
 * step.
 */
package uniffi.yo;

import java.nio.ByteBuffer;
import java.util.Objects;

import unnamed.Colors;
import unnamed.ErrorLogger;

public final class FfiConverterTypeLegacyFound implements FfiConverterRustBuffer<LegacyFound> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLegacyFound INSTANCE = new FfiConverterTypeLegacyFound();

    private FfiConverterTypeLegacyFound() {
    }

    @Override
    public LegacyFound lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(LegacyFound legacyFound) {
        return FfiConverterRustBuffer.super.lower(legacyFound);
    }

    @Override
    public long allocationSize_I7RO_PI(LegacyFound value) {
        Objects.checkIndex(0, 5);
        if (value instanceof LegacyFound.SignIn) {
            LegacyFound.SignIn signIn = (LegacyFound.SignIn) value;
            // SignIn costs its item's size, four bytes of tag and the storage key's size, so an
            // item of 30 bytes and a key of 9 bytes give 30 + 4 + 9 = 43.
            long size = FfiConverterTypeSyncedItem.INSTANCE.allocationSize_I7RO_PI(signIn.getItem()) + 4;
            return FfiConverterOptionalByteArray.INSTANCE.allocationSize_I7RO_PI(signIn.getStorageKey()) + size;
        } else if (value instanceof LegacyFound.SignedOut) {
            // Variants without a payload take up only the tag.
            return 4;
        } else {
            if (value instanceof LegacyFound.Missing) {
                return 4;
            }
            if (value instanceof LegacyFound.NotNow) {
                return 4;
            }
            // Any other subtype reaches Colors.logUnreachable and is counted as zero bytes.
            Colors.logUnreachable();
            return 0;
        }
    }

    @Override
    public LegacyFound liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public LegacyFound read(ByteBuffer buf) {
        switch (buf.getInt()) {
            case 1:
                // The item is decoded before the storage key, which is the same order that write
                // uses.
                return new LegacyFound.SignIn(FfiConverterTypeSyncedItem.INSTANCE.read(buf), FfiConverterOptionalByteArray.INSTANCE.read(buf));
            case 2:
                return LegacyFound.SignedOut.INSTANCE;
            case 3:
                return LegacyFound.Missing.INSTANCE;
            case 4:
                return LegacyFound.NotNow.INSTANCE;
            default:
                // An unknown tag leads to ErrorLogger.error and, if that call returns, to a null
                // result.
                ErrorLogger.error("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public void write(LegacyFound value, ByteBuffer buf) {
        Objects.checkIndex(0, 5);
        if (value instanceof LegacyFound.SignIn) {
            buf.putInt(1);
            LegacyFound.SignIn signIn = (LegacyFound.SignIn) value;
            FfiConverterTypeSyncedItem.INSTANCE.write(signIn.getItem(), buf);
            FfiConverterOptionalByteArray.INSTANCE.write(signIn.getStorageKey(), buf);
        } else if (value instanceof LegacyFound.SignedOut) {
            buf.putInt(2);
        } else if (value instanceof LegacyFound.Missing) {
            buf.putInt(3);
        } else if (value instanceof LegacyFound.NotNow) {
            buf.putInt(4);
        } else {
            Colors.logUnreachable();
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LegacyFound value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
