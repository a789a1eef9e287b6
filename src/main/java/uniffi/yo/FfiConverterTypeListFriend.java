/*
 * Serializes a ListFriend record as an id string, a name string, a request flag and a group flag,
 * in that order. allocationSize_I7RO_PI adds the four field sizes, write emits the fields, and
 * read rebuilds the record from them by position. Reordering the fields in any one of these
 * methods breaks the other two. The buffer-level lift and lower methods are
 * FfiConverterRustBuffer's defaults.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeListFriend implements FfiConverterRustBuffer<ListFriend> {
    public static final int $stable = 0;

    /**
     * This is the only instance, since the constructor is private.
     */
    public static final FfiConverterTypeListFriend INSTANCE = new FfiConverterTypeListFriend();

    private FfiConverterTypeListFriend() {
    }

    @Override
    public long allocationSize_I7RO_PI(ListFriend value) {
        return (((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getRequest())) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getGroup()));
    }

    @Override
    public ListFriend liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public ListFriend read(ByteBuffer buf) {
        // Two strings are read, then two booleans. The first boolean becomes request and the
        // second becomes group, matching write.
        return new ListFriend(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(ListFriend value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getRequest(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getGroup(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ListFriend value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public ListFriend lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ListFriend value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
