/*
 * Forwards begin and end to a StateAccess held on the Rust side. The constructor registers the
 * native clone and free functions, and each method runs through callWithHandle, which hands a
 * fresh clone of the handle to the native call.
 */
package uniffi.yo;

/**
 * A StateAccess implemented on the Rust side, reached through its handle.
 */
public class StateAccessImpl extends UniffiHandleObject implements StateAccess {
    public StateAccessImpl(UniffiWithHandle withHandle, long handle) {
        // The free lambda returns 0 only to fit HandleCall's long result.
        super(handle, UniffiLib.INSTANCE::uniffi_yo_fn_clone_stateaccess,
                (h, status) -> { UniffiLib.INSTANCE.uniffi_yo_fn_free_stateaccess(h, status); return 0L; });
    }

    @Override
    public boolean begin() {
        // A failed status here goes through the null handler, so it surfaces as InternalException.
        return FfiConverterBoolean.INSTANCE.lift(callWithHandle(UniffiNullRustCallStatusErrorHandler.INSTANCE, (h, status) -> UniffiLib.INSTANCE.uniffi_yo_fn_method_stateaccess_begin(h, status)));
    }

    @Override
    public void end() {
        callWithHandle(UniffiNullRustCallStatusErrorHandler.INSTANCE, (h, status) -> {
            UniffiLib.INSTANCE.uniffi_yo_fn_method_stateaccess_end(h, status);
            return null;
        });
    }
}
