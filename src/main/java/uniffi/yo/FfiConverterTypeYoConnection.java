/*
 * Serializes YoConnection records into a byte buffer for the FFI layer as two strings followed by
 * four booleans. write emits user, name, connected, waiting, refused and ending in that order, and
 * read consumes the fields in the same sequence. allocationSize sums the encoded sizes of the same
 * six fields, so it equals the number of bytes write produces. The RustBuffer methods delegate to
 * the FfiConverterRustBuffer interface defaults.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeYoConnection implements FfiConverterRustBuffer<YoConnection> {
    public static final int $stable = 0;
    public static final FfiConverterTypeYoConnection INSTANCE = new FfiConverterTypeYoConnection();

    private FfiConverterTypeYoConnection() {
    }

    public long allocationSize_I7RO_PI(YoConnection yoConnection) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        long size = ffiConverterString.allocationSize_I7RO_PI(yoConnection.getUser());
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // The terms are summed in a different order than write emits the fields, which leaves the
        // total unchanged. Only the string terms depend on content.
        return ffiConverterBoolean.allocationSize_I7RO_PI_2(yoConnection.getEnding()) + ffiConverterBoolean.allocationSize_I7RO_PI_2(yoConnection.getRefused()) + ffiConverterBoolean.allocationSize_I7RO_PI_2(yoConnection.getWaiting()) + ffiConverterBoolean.allocationSize_I7RO_PI_2(yoConnection.getConnected()) + size + ffiConverterString.allocationSize_I7RO_PI(yoConnection.getName());
    }

    public YoConnection liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    public YoConnection read(ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // user has to be read before name because write puts user first, and a swap would
        // misassign the two strings.
        String user = ffiConverterString.read(buf);
        String name = ffiConverterString.read(buf);
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // Java evaluates arguments left to right, so the four boolean reads follow
        // constructor-parameter order. That order must correspond to write's order of connected,
        // waiting, refused, ending.
        return new YoConnection(user, name, ffiConverterBoolean.read(buf), ffiConverterBoolean.read(buf), ffiConverterBoolean.read(buf), ffiConverterBoolean.read(buf));
    }

    public void write(YoConnection yoConnection, ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        ffiConverterString.write(yoConnection.getUser(), buf);
        ffiConverterString.write(yoConnection.getName(), buf);
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // These four lines fix the boolean wire layout. Reordering them requires the same
        // reordering of the reads in read, or the flags land in the wrong fields.
        ffiConverterBoolean.write(yoConnection.getConnected(), buf);
        ffiConverterBoolean.write(yoConnection.getWaiting(), buf);
        ffiConverterBoolean.write(yoConnection.getRefused(), buf);
        ffiConverterBoolean.write(yoConnection.getEnding(), buf);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(YoConnection uniffi$value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(uniffi$value);
    }

    public YoConnection lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    public RustBuffer.ByValue lower(YoConnection yoConnection) {
        // Lowering goes through the interface default into a RustBuffer, unlike YoClient, which
        // lowers to a long handle.
        return FfiConverterRustBuffer.super.lower(yoConnection);
    }
}
