package uniffi.oy;

/**
 * Turns the error buffer of a failed Rust call into an E.
 */
public interface UniffiRustCallStatusErrorHandler<E> {
    // Lift the `RustBuffer` we received from Rust into `E`.
    public abstract E lift(RustBuffer.ByValue errorBuf);
}
