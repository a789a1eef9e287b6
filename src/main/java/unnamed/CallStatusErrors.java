package unnamed;

import com.sun.jna.Pointer;

import uniffi.yo.UniffiRustCallStatusBuffer;
import uniffi.yo.UniffiRustCallStatusErrorHandler;
import uniffi.yo.YoKt;

/**
 * The failure of a native call whose status byte is not 0: the status is taken from the buffer
 * and raised through the handler, a typed error or an InternalException. Callers write
 * "throw CallStatusErrors.failure(...)", so the return type lets javac see the throw.
 */
public final class CallStatusErrors {
    private CallStatusErrors() {
    }

    public static RuntimeException failure(UniffiRustCallStatusBuffer buffer, Pointer status, UniffiRustCallStatusErrorHandler<? extends Exception> handler) {
        YoKt.uniffiHandleCallError(handler, buffer.takeFailure(status));
        throw new IllegalStateException("a failed call status raised nothing");
    }

    public static RuntimeException takeError(UniffiRustCallStatusBuffer buffer, Pointer status, UniffiRustCallStatusErrorHandler<? extends Exception> handler) {
        return failure(buffer, status, handler);
    }

    public static RuntimeException toException(UniffiRustCallStatusBuffer buffer, Pointer status, UniffiRustCallStatusErrorHandler<? extends Exception> handler) {
        return failure(buffer, status, handler);
    }
}
