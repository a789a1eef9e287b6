/*
 * Encodes a YoFriend into a ByteBuffer as four fields in fixed order (user string, optional name,
 * optional color byte, blocked flag) and decodes it back. allocationSize_I7RO_PI totals the bytes
 * write will emit so the buffer can be sized first, and read must consume the fields in the order
 * write produced them.
 */
package uniffi.yo;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeYoFriend implements FfiConverterRustBuffer<YoFriend> {
    public static final int $stable = 0;
    public static final FfiConverterTypeYoFriend INSTANCE = new FfiConverterTypeYoFriend();
    private FfiConverterTypeYoFriend() {
    }

    @Override
    public long allocationSize_I7RO_PI(YoFriend value) {
        Objects.requireNonNull(value, "value");
        // Each local holds the running total through its field, so the last one is the full
        // encoded size.
        long user_ = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUser());
        long name_ = user_ + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getName());
        long color_ = name_ + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getColor_7PGSa80());
        long blocked_ = color_ + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getBlocked());
        return blocked_;
    }

    public void write(YoFriend value, ByteBuffer buf) {
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(buf, "buf");
        FfiConverterString.INSTANCE.write(value.getUser(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getName(), buf);
        FfiConverterOptionalUByte.INSTANCE.write(value.getColor_7PGSa80(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getBlocked(), buf);
    }

    public YoFriend read(ByteBuffer buf) {
        Objects.requireNonNull(buf, "buf");
        // Java evaluates constructor arguments left to right, so the buffer is read in write's
        // order; reordering these arguments would hand bytes to the wrong fields.
        YoFriend friend = new YoFriend(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
        return friend;
    }
}
