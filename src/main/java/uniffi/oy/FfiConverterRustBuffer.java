/*
 * Compound converters build on this, so a subtype supplies only read, write and allocationSize.
 */
package uniffi.oy;

/**
 * A converter whose native form is the serialised RustBuffer itself.
 */
public interface FfiConverterRustBuffer<K> extends FfiConverter<K, RustBuffer.ByValue> {
    @Override
    default K lift(RustBuffer.ByValue value) {
        // Lifting frees the buffer, so a given buffer may be lifted only once.
        return liftFromRustBuffer(value);
    }

    @Override
    default RustBuffer.ByValue lower(K value) {
        return lowerIntoRustBuffer(value);
    }

    @Override
    default K liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override
    default RustBuffer.ByValue lowerIntoRustBuffer(K value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
}
