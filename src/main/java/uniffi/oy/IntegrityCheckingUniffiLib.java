/*
 * Binds the oy library's contract-version and checksum functions through JNA direct mapping, and
 * verifies them while the class initialises. Native.register must come before the two checks,
 * because they call the native methods declared below.
 */
package uniffi.oy;

import com.sun.jna.Native;

/**
 * The contract version and API checksums of the oy functions, checked once when the class is
 * first used.
 */
public final class IntegrityCheckingUniffiLib {
    public static final IntegrityCheckingUniffiLib INSTANCE = new IntegrityCheckingUniffiLib();

    static {
        Native.register(IntegrityCheckingUniffiLib.class, OyKt.findLibraryName("oy"));
        OyKt.uniffiCheckContractApiVersion(INSTANCE);
        OyKt.uniffiCheckApiChecksums(INSTANCE);
    }

    private IntegrityCheckingUniffiLib() {
    }

    /**
     * Has no body; calling it forces class initialisation, so the registration and checks in the
     * static block run before any other use of the library.
     */
    public void ensureInitialized$app() {
    }

    /**
     * JNA binds each native method by its name to the library symbol of the same name, so renaming
     * one breaks its binding.
     */
    public native int ffi_oy_client_uniffi_contract_version();

    public native int uniffi_oy_client_checksum_func_anonymous_request();

    public native int uniffi_oy_client_checksum_func_new_install_id();

    public native int uniffi_oy_client_checksum_func_new_recovery_key();

    public native int uniffi_oy_client_checksum_func_oy_client_version();

    public native int uniffi_oy_client_checksum_func_recovery_key_parse();

    public native int uniffi_oy_client_checksum_func_synced_item_decode();

    public native int uniffi_oy_client_checksum_func_synced_item_door();

    public native int uniffi_oy_client_checksum_func_synced_item_encode();

    public native int uniffi_oy_client_checksum_func_synced_item_upgraded();

    public native int uniffi_oy_client_checksum_func_synced_item_version();

    public native int uniffi_oy_client_checksum_func_synced_item_with_door();

    public native int uniffi_oy_client_checksum_method_httptransport_request();

    public native int uniffi_oy_client_checksum_method_httptransport_opened();
}
