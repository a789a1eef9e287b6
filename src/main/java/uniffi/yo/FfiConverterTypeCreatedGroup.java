/*
 * Encodes a CreatedGroup as its id string followed by its event list, delegating each field to its
 * own converter. read and write must keep this field order, because the bytes carry no field
 * markers.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCreatedGroup implements FfiConverterRustBuffer<CreatedGroup> {
    public static final int $stable = 0;
    public static final FfiConverterTypeCreatedGroup INSTANCE = new FfiConverterTypeCreatedGroup();

    private FfiConverterTypeCreatedGroup() {
    }

    @Override
    public CreatedGroup lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(CreatedGroup createdGroup) {
        return FfiConverterRustBuffer.super.lower(createdGroup);
    }

    @Override
    public long allocationSize_I7RO_PI(CreatedGroup value) {
        // Sums the estimates of the two fields; an id of "g1" contributes 4 + 2 * 3 = 10 bytes
        // before the events' share is added.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) + FfiConverterSequenceTypeYoEvent.INSTANCE.allocationSize_I7RO_PI(value.getEvents());
    }

    @Override
    public CreatedGroup liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public CreatedGroup read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so the id is read before the events,
        // matching the order in write.
        return new CreatedGroup(FfiConverterString.INSTANCE.read(buf), FfiConverterSequenceTypeYoEvent.INSTANCE.read(buf));
    }

    @Override
    public void write(CreatedGroup value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterSequenceTypeYoEvent.INSTANCE.write(value.getEvents(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(CreatedGroup value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
