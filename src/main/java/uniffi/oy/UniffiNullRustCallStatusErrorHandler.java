/*
 * Lifts the error buffer of a failed call that has no declared error type.
 */
package uniffi.oy;

public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
    private UniffiNullRustCallStatusErrorHandler() {
    }

    @Override
    public InternalException lift(RustBuffer.ByValue errorBuf) {
        // Freed here because the handler receives the buffer and no caller gets it back to
        // release.
        RustBuffer.Companion.free$app(errorBuf);
        // The payload is never read; any CALL_ERROR becomes this generic exception.
        return new InternalException("Unexpected CALL_ERROR");
    }

    public static final int $stable = 0;

    /**
     * One shared instance; the class holds no state.
     */
    public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();
}
