/*
 * Forwards diagnostic messages to a StateDiagnostics held on the Rust side. failure lowers the
 * text with FfiConverterString and makes the native call through callWithHandle, which counts the
 * call so that destroy cannot free the handle while the call is running.
 */
package uniffi.yo;

/**
 * A StateDiagnostics implemented on the Rust side, reached through its handle.
 */
public class StateDiagnosticsImpl extends UniffiHandleObject implements StateDiagnostics {
    public StateDiagnosticsImpl(UniffiWithHandle withHandle, long handle) {
        super(handle, UniffiLib.INSTANCE::uniffi_yo_fn_clone_statediagnostics,
                (h, status) -> { UniffiLib.INSTANCE.uniffi_yo_fn_free_statediagnostics(h, status); return 0L; });
    }

    @Override
    public void failure(String message) {
        callWithHandle(UniffiNullRustCallStatusErrorHandler.INSTANCE, (h, status) -> {
            UniffiLib.INSTANCE.uniffi_yo_fn_method_statediagnostics_failure(h, FfiConverterString.INSTANCE.lower(message), status);
            return null;
        });
    }
}
