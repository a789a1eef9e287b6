/*
 * Encodes an HttpResult as four consecutive fields: a status through FfiConverterUShort, a body
 * through FfiConverterByteArray, an optional error string, and a list of Header entries. read,
 * write and allocationSize_I7RO_PI visit the fields in that same order. The byte stream depends on
 * this order, because fields are identified only by their position.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeHttpResult implements FfiConverterRustBuffer<HttpResult> {
    public static final int $stable = 0;
    public static final FfiConverterTypeHttpResult INSTANCE = new FfiConverterTypeHttpResult();

    private FfiConverterTypeHttpResult() {
    }

    @Override
    public HttpResult lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(HttpResult httpResult) {
        return FfiConverterRustBuffer.super.lower(httpResult);
    }

    @Override
    public long allocationSize_I7RO_PI(HttpResult value) {
        // The estimate is the sum of the four field converters' estimates, so changing a field
        // means updating this sum along with read and write.
        return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getStatus_Mh2AYeg()) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getBody()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getError()) + FfiConverterSequenceTypeHeader.INSTANCE.allocationSize_I7RO_PI(value.getHeaders());
    }

    @Override
    public HttpResult liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public HttpResult read(ByteBuffer buf) {
        // Fields are consumed in argument order, left to right, matching the order in which write
        // emits them.
        return new HttpResult(FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterSequenceTypeHeader.INSTANCE.read(buf), null);
    }

    @Override
    public void write(HttpResult value, ByteBuffer buf) {
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getStatus_Mh2AYeg(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getBody(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getError(), buf);
        FfiConverterSequenceTypeHeader.INSTANCE.write(value.getHeaders(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(HttpResult value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
