/*
 * Wraps a native state database handle. Companion.openFresh creates one from a path, key bytes and
 * a StateAccess, and the instance methods clear it, query it or replace its access object through
 * callWithHandle. Only openFresh and clear pass YoException.ErrorHandler, so a failure in
 * hasState, registered or setAccess surfaces as InternalException.
 */
package uniffi.yo;

/**
 * The native state database: one encrypted file at a path, opened with a key and a StateAccess
 * that brackets each use of it.
 */
public class StateDb extends UniffiHandleObject {
    public static final Companion Companion = new Companion();

    public StateDb(UniffiWithHandle withHandle, long handle) {
        super(handle, UniffiLib.INSTANCE::uniffi_yo_fn_clone_statedb,
                (h, status) -> { UniffiLib.INSTANCE.uniffi_yo_fn_free_statedb(h, status); return 0L; });
    }

    /**
     * This is the one instance method whose failure is reported as YoException.
     */
    public final void clear() {
        callWithHandle(YoException.ErrorHandler, (h, status) -> { UniffiLib.INSTANCE.uniffi_yo_fn_method_statedb_clear(h, status); return null; });
    }

    public final boolean hasState() {
        return FfiConverterBoolean.INSTANCE.lift(callWithHandle(UniffiNullRustCallStatusErrorHandler.INSTANCE, UniffiLib.INSTANCE::uniffi_yo_fn_method_statedb_has_state));
    }

    public final boolean registered() {
        return FfiConverterBoolean.INSTANCE.lift(callWithHandle(UniffiNullRustCallStatusErrorHandler.INSTANCE, UniffiLib.INSTANCE::uniffi_yo_fn_method_statedb_registered));
    }

    public final void setAccess(StateAccess access) {
        callWithHandle(UniffiNullRustCallStatusErrorHandler.INSTANCE, (h, status) -> {
            // The access object is lowered inside the block, after callWithHandle has counted the
            // call and cloned the handle.
            UniffiLib.INSTANCE.uniffi_yo_fn_method_statedb_set_access(h, FfiConverterTypeStateAccess.INSTANCE.lower(access), status);
            return null;
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * There is no handle to clone yet, so the constructor call uses the thread's status buffer
         * directly, as rustCall does.
         */
        public final StateDb openFresh(String path, byte[] key, StateAccess access) {
            UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
            com.sun.jna.Pointer status = buffer.get();
            long handle = UniffiLib.INSTANCE.uniffi_yo_fn_constructor_statedb_open_fresh(FfiConverterString.INSTANCE.lower(path),
                    FfiConverterByteArray.INSTANCE.lower(key), FfiConverterTypeStateAccess.INSTANCE.lower(access), status);
            // A nonzero first status byte marks failure, and it is passed to uniffiHandleCallError
            // with YoException.ErrorHandler before the handle is lifted into a StateDb.
            if (status.getByte(0L) != 0) {
                YoKt.uniffiHandleCallError(YoException.ErrorHandler, buffer.takeFailure(status));
            }
            return FfiConverterTypeStateDb.INSTANCE.lift(handle);
        }
    }
}
