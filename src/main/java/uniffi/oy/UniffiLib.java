/*
 * Binds the oy native functions to Java through JNA direct mapping when the class is first
 * initialized, then runs the shared initialization in OyKt. Callers reach the natives through
 * INSTANCE. Structured arguments and results travel as RustBuffers, which the four rustbuffer
 * functions allocate, grow, fill from bytes and release.
 */
package uniffi.oy;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

/**
 * The oy functions of the native library (the same library as yo's, named by findLibraryName):
 * the free functions OyKt calls and the RustBuffer allocator its converters use.
 */
public final class UniffiLib {
    /**
     * Built before the static block runs, since static initializers run in textual order; the
     * constructor does nothing, so no native code is needed yet.
     */
    public static final UniffiLib INSTANCE = new UniffiLib();

    static {
        // Every native method below must be exported by the library, or registration throws.
        Native.register(UniffiLib.class, OyKt.findLibraryName("oy"));
        // Reached only if registration succeeded; if Native.register throws, class initialization
        // fails and later uses of the class get NoClassDefFoundError.
        OyKt.uniffiEnsureInitialized();
    }

    private UniffiLib() {
    }

    /**
     * The body is empty; calling it through INSTANCE is enough to force the static initialization
     * above.
     */
    public final void ensureInitialized$app() {
    }

    /**
     * Each native here takes a call-status Pointer as its last argument, through which the call's
     * outcome is reported.
     */
    public final native RustBuffer.ByValue ffi_oy_client_rustbuffer_alloc(long size, Pointer uniffiRustCallStatus);

    public final native void ffi_oy_client_rustbuffer_free(RustBuffer.ByValue buf, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue ffi_oy_client_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue ffi_oy_client_rustbuffer_reserve(RustBuffer.ByValue buf, long additional, Pointer uniffiRustCallStatus);

    public final native byte uniffi_oy_client_fn_func_anonymous_request(RustBuffer.ByValue serverUrl, RustBuffer.ByValue path, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_oy_client_fn_func_new_install_id(Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_oy_client_fn_func_new_recovery_key(Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_oy_client_fn_func_oy_client_version(Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_oy_client_fn_func_recovery_key_parse(RustBuffer.ByValue raw, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_oy_client_fn_func_synced_item_decode(RustBuffer.ByValue data, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_oy_client_fn_func_synced_item_door(RustBuffer.ByValue item, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_oy_client_fn_func_synced_item_encode(RustBuffer.ByValue item, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_oy_client_fn_func_synced_item_upgraded(RustBuffer.ByValue item, Pointer uniffiRustCallStatus);

    public final native long uniffi_oy_client_fn_func_synced_item_version(Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_oy_client_fn_func_synced_item_with_door(RustBuffer.ByValue item, RustBuffer.ByValue door, Pointer uniffiRustCallStatus);
}
