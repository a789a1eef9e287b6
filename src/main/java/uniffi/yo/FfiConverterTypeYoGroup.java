/*
 * Encodes a YoGroup into a ByteBuffer as six fields in fixed order (id, name, member string list,
 * unsigned revision, then the left and accepted flags) and decodes them back.
 * allocationSize_I7RO_PI sums the same fields so the buffer can be sized before write, and write
 * and read must keep one shared field order.
 */
package uniffi.yo;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeYoGroup implements FfiConverterRustBuffer<YoGroup> {
    public static final int $stable = 0;
    public static final FfiConverterTypeYoGroup INSTANCE = new FfiConverterTypeYoGroup();
    private FfiConverterTypeYoGroup() {
    }

    @Override
    public long allocationSize_I7RO_PI(YoGroup value) {
        Objects.requireNonNull(value, "value");
        long id_ = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId());
        long name_ = id_ + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName());
        long members_ = name_ + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getMembers());
        // Revision goes through FfiConverterUInt's own size, write and read methods, and all three
        // must agree on its width.
        long revision_ = members_ + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getRevision_pVg5ArA());
        long left_ = revision_ + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getLeft());
        long accepted_ = left_ + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAccepted());
        return accepted_;
    }

    public void write(YoGroup value, ByteBuffer buf) {
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(buf, "buf");
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getMembers(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getRevision_pVg5ArA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getLeft(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAccepted(), buf);
    }

    public YoGroup read(ByteBuffer buf) {
        Objects.requireNonNull(buf, "buf");
        // Arguments are read left to right in write's order; the seventh argument is passed as
        // null rather than read from the buffer, so it is never encoded.
        YoGroup group = new YoGroup(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
        return group;
    }
}
