package uniffi.yo;

import com.sun.jna.Pointer;

import java.util.List;
import unnamed.CallStatusErrors;
import unnamed.Unreachable;

/**
 * Top-level entry points into the native "yo" library. Each call passes a status pointer from
 * UniffiRustCallStatusBuffer and reads the status byte at offset 0 before it touches the returned
 * value.
 */
public final class YoKt {
    /**
     * Status codes the native side writes into byte 0 of the status buffer. Only 0 means the
     * returned value can be lifted.
     */
    public static final byte UNIFFI_CALL_SUCCESS = (byte) 0;

    public static final byte UNIFFI_CALL_ERROR = (byte) 1;

    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = (byte) 2;
    /**
     * Uses the null error handler, so any non-success status is thrown as the result of
     * CallStatusErrors.failure rather than mapped to a YoException.
     */
    public static final boolean anonymousRequest(String host, String path) {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        byte result = UniffiLib.INSTANCE.uniffi_yo_fn_func_anonymous_request(
            FfiConverterString.INSTANCE.lower(host), FfiConverterString.INSTANCE.lower(path), status);
        // The status must be checked before lift. On failure the raw result is never lifted.
        if (status.getByte(0L) != UNIFFI_CALL_SUCCESS) {
            throw CallStatusErrors.failure(buffer, status, handler);
        }
        return FfiConverterBoolean.INSTANCE.lift(result);
    }
    /**
     * A success can still yield null, because the result is lifted as an optional byte array.
     */
    public static final byte[] attestOpenChallenge(HttpTransport transport) {
        YoException.ErrorHandler handler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_attest_open_challenge(
            FfiConverterTypeHttpTransport.INSTANCE.lower(transport), status);
        if (status.getByte(0L) == UNIFFI_CALL_SUCCESS) {
            return FfiConverterOptionalByteArray.INSTANCE.lift(result);
        }
        // uniffiHandleCallError gets the failure taken from the buffer and maps it through the
        // YoException handler.
        uniffiHandleCallError(handler, buffer.takeFailure(status));
        // This line runs only if the error handler returned normally. The return below exists so
        // that the method compiles.
        Unreachable.fail();
        return null;
    }
    /**
     * The native result arrives as an int and is converted by the unsigned-short converter to the
     * short return type. Nothing here rejects an out-of-range value.
     */
    public static final short helpDiagnostic(HttpTransport transport, String endpoint, boolean external, String personHash) {
        YoException.ErrorHandler handler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        int result = UniffiLib.INSTANCE.uniffi_yo_fn_func_help_diagnostic(
            FfiConverterTypeHttpTransport.INSTANCE.lower(transport), FfiConverterString.INSTANCE.lower(endpoint), FfiConverterBoolean.INSTANCE.lower(external), FfiConverterString.INSTANCE.lower(personHash), status);
        if (status.getByte(0L) == UNIFFI_CALL_SUCCESS) {
            return FfiConverterUShort.INSTANCE.lift_BwKQO78(result);
        }
        uniffiHandleCallError(handler, buffer.takeFailure(status));
        Unreachable.fail();
        return 0;
    }
    /**
     * offset is passed through the unsigned 64-bit converter, not as a plain signed long.
     */
    public static final void helpRead_aPcrCvc(HttpTransport transport, String actionId, long offset) {
        YoException.ErrorHandler handler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        UniffiLib.INSTANCE.uniffi_yo_fn_func_help_read(
            FfiConverterTypeHttpTransport.INSTANCE.lower(transport), FfiConverterString.INSTANCE.lower(actionId), FfiConverterULong.INSTANCE.lower_VKZWuLQ(offset), status);
        if (status.getByte(0L) == UNIFFI_CALL_SUCCESS) {
            return;
        }
        uniffiHandleCallError(handler, buffer.takeFailure(status));
        Unreachable.fail();
    }
    /**
     * Returns normally only on a success status. All four arguments are lowered before the native
     * call.
     */
    public static final void helpSend(HttpTransport transport, String actionId, String body, String aadHex) {
        YoException.ErrorHandler handler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        UniffiLib.INSTANCE.uniffi_yo_fn_func_help_send(
            FfiConverterTypeHttpTransport.INSTANCE.lower(transport), FfiConverterString.INSTANCE.lower(actionId), FfiConverterString.INSTANCE.lower(body), FfiConverterString.INSTANCE.lower(aadHex), status);
        if (status.getByte(0L) == UNIFFI_CALL_SUCCESS) {
            return;
        }
        uniffiHandleCallError(handler, buffer.takeFailure(status));
        Unreachable.fail();
    }
    public static final SupportThread helpThread(HttpTransport transport, String orgId) {
        YoException.ErrorHandler handler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_help_thread(
            FfiConverterTypeHttpTransport.INSTANCE.lower(transport), FfiConverterString.INSTANCE.lower(orgId), status);
        if (status.getByte(0L) == UNIFFI_CALL_SUCCESS) {
            return FfiConverterTypeSupportThread.INSTANCE.lift(result);
        }
        uniffiHandleCallError(handler, buffer.takeFailure(status));
        Unreachable.fail();
        return null;
    }
    /**
     * Returns null when the native side reports no identity. That is a success, not an error.
     */
    public static final LegacyIdentity legacyIdentity(List<LegacySource> stableUsernames) {
        YoException.ErrorHandler handler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_legacy_identity(
            FfiConverterSequenceTypeLegacySource.INSTANCE.lower(stableUsernames), status);
        if (status.getByte(0L) == UNIFFI_CALL_SUCCESS) {
            return FfiConverterOptionalTypeLegacyIdentity.INSTANCE.lift(result);
        }
        uniffiHandleCallError(handler, buffer.takeFailure(status));
        Unreachable.fail();
        return null;
    }
    /**
     * manuallyVerifyingKey and legacyIdentity are lowered as optionals, so null is a valid value
     * for both. legacyIdentity is a boxed Boolean, so it carries true, false or absent. Errors
     * surface through CallStatusErrors, not YoException.
     */
    public static final boolean legacyPending(boolean native_, byte[] manuallyVerifyingKey, boolean initializedHere, Boolean legacyIdentity) {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        byte result = UniffiLib.INSTANCE.uniffi_yo_fn_func_legacy_pending(
            FfiConverterBoolean.INSTANCE.lower(native_), FfiConverterOptionalByteArray.INSTANCE.lower(manuallyVerifyingKey), FfiConverterBoolean.INSTANCE.lower(initializedHere), FfiConverterOptionalBoolean.INSTANCE.lower(legacyIdentity), status);
        if (status.getByte(0L) != UNIFFI_CALL_SUCCESS) {
            throw CallStatusErrors.failure(buffer, status, handler);
        }
        return FfiConverterBoolean.INSTANCE.lift(result);
    }
    /**
     * cloud, manuallyVerifyingKey, installId and legacyTrustTicket accept null. stableUsernames
     * and shown go through non-optional converters.
     */
    public static final LegacyFound legacySignIn(SyncedItem cloud, byte[] manuallyVerifyingKey, List<LegacySource> stableUsernames, LegacyShown shown, String installId, byte[] legacyTrustTicket) {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_legacy_sign_in(
            FfiConverterOptionalTypeSyncedItem.INSTANCE.lower(cloud), FfiConverterOptionalByteArray.INSTANCE.lower(manuallyVerifyingKey), FfiConverterSequenceTypeLegacySource.INSTANCE.lower(stableUsernames), FfiConverterTypeLegacyShown.INSTANCE.lower(shown), FfiConverterOptionalString.INSTANCE.lower(installId), FfiConverterOptionalByteArray.INSTANCE.lower(legacyTrustTicket), status);
        if (status.getByte(0L) != UNIFFI_CALL_SUCCESS) {
            throw CallStatusErrors.failure(buffer, status, handler);
        }
        return FfiConverterTypeLegacyFound.INSTANCE.lift(result);
    }
    public static final YoLinkOffer linkOffer(String code) {
        YoException.ErrorHandler handler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_link_offer(
            FfiConverterString.INSTANCE.lower(code), status);
        if (status.getByte(0L) == UNIFFI_CALL_SUCCESS) {
            return FfiConverterTypeYoLinkOffer.INSTANCE.lift(result);
        }
        uniffiHandleCallError(handler, buffer.takeFailure(status));
        Unreachable.fail();
        return null;
    }
    public static final YoLinkRequest linkStart(HttpTransport transport) {
        YoException.ErrorHandler handler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_link_start(
            FfiConverterTypeHttpTransport.INSTANCE.lower(transport), status);
        if (status.getByte(0L) == UNIFFI_CALL_SUCCESS) {
            return FfiConverterTypeYoLinkRequest.INSTANCE.lift(result);
        }
        uniffiHandleCallError(handler, buffer.takeFailure(status));
        Unreachable.fail();
        return null;
    }
    /**
     * pollSecs uses the same unsigned 64-bit converter as the read offset. A null result is a
     * successful return, since it is lifted as an optional.
     */
    public static final YoLinked linkWait_aPcrCvc(HttpTransport transport, YoLinkRequest request, long pollSecs) {
        YoException.ErrorHandler handler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_link_wait(
            FfiConverterTypeHttpTransport.INSTANCE.lower(transport), FfiConverterTypeYoLinkRequest.INSTANCE.lower(request), FfiConverterULong.INSTANCE.lower_VKZWuLQ(pollSecs), status);
        if (status.getByte(0L) == UNIFFI_CALL_SUCCESS) {
            return FfiConverterOptionalTypeYoLinked.INSTANCE.lift(result);
        }
        uniffiHandleCallError(handler, buffer.takeFailure(status));
        Unreachable.fail();
        return null;
    }
    public static final String listBarTitle(String title, boolean cjk, boolean forcedLatin) {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_list_bar_title(
            FfiConverterString.INSTANCE.lower(title), FfiConverterBoolean.INSTANCE.lower(cjk), FfiConverterBoolean.INSTANCE.lower(forcedLatin), status);
        if (status.getByte(0L) != UNIFFI_CALL_SUCCESS) {
            throw CallStatusErrors.failure(buffer, status, handler);
        }
        return FfiConverterString.INSTANCE.lift(result);
    }
    /**
     * fallback is lowered as a 32-bit float alongside the flow and its widths.
     */
    public static final List<String> listFlowTwoLines(ListFlow flow, ListFlowWidths widths, float fallback) {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_list_flow_two_lines(
            FfiConverterTypeListFlow.INSTANCE.lower(flow), FfiConverterTypeListFlowWidths.INSTANCE.lower(widths), FfiConverterFloat.INSTANCE.lower(fallback), status);
        if (status.getByte(0L) != UNIFFI_CALL_SUCCESS) {
            throw CallStatusErrors.failure(buffer, status, handler);
        }
        return FfiConverterSequenceString.INSTANCE.lift(result);
    }
    public static final ListFlow listSenderFlow(List<ListSender> senders, ProductLanguage language) {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_list_sender_flow(
            FfiConverterSequenceTypeListSender.INSTANCE.lower(senders), FfiConverterTypeProductLanguage.INSTANCE.lower(language), status);
        if (status.getByte(0L) != UNIFFI_CALL_SUCCESS) {
            throw CallStatusErrors.failure(buffer, status, handler);
        }
        return FfiConverterTypeListFlow.INSTANCE.lift(result);
    }
    public static final ListTimings listTimings() {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_list_timings(
            status);
        if (status.getByte(0L) != UNIFFI_CALL_SUCCESS) {
            throw CallStatusErrors.failure(buffer, status, handler);
        }
        return FfiConverterTypeListTimings.INSTANCE.lift(result);
    }
    public static final List<String> listTitleWords(String title) {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_list_title_words(
            FfiConverterString.INSTANCE.lower(title), status);
        if (status.getByte(0L) != UNIFFI_CALL_SUCCESS) {
            throw CallStatusErrors.failure(buffer, status, handler);
        }
        return FfiConverterSequenceString.INSTANCE.lift(result);
    }
    /**
     * words and widths are lowered as two independent sequences. No length agreement between them
     * is checked on this side.
     */
    public static final List<String> listWrapTwoLines(List<String> words, List<Float> widths, float safeCjkUnits, float forcedLatinUnits) {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_list_wrap_two_lines(
            FfiConverterSequenceString.INSTANCE.lower(words), FfiConverterSequenceFloat.INSTANCE.lower(widths), FfiConverterFloat.INSTANCE.lower(safeCjkUnits), FfiConverterFloat.INSTANCE.lower(forcedLatinUnits), status);
        if (status.getByte(0L) != UNIFFI_CALL_SUCCESS) {
            throw CallStatusErrors.failure(buffer, status, handler);
        }
        return FfiConverterSequenceString.INSTANCE.lift(result);
    }
    /**
     * Each call asks the native side for a fresh value. Nothing is cached here.
     */
    public static final String newInstallId() {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_new_install_id(
            status);
        if (status.getByte(0L) != UNIFFI_CALL_SUCCESS) {
            throw CallStatusErrors.failure(buffer, status, handler);
        }
        return FfiConverterString.INSTANCE.lift(result);
    }
    public static final String newRecoveryKey() {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_new_recovery_key(
            status);
        if (status.getByte(0L) != UNIFFI_CALL_SUCCESS) {
            throw CallStatusErrors.failure(buffer, status, handler);
        }
        return FfiConverterString.INSTANCE.lift(result);
    }
    /**
     * Slot index for the free entry of a callback table.
     */
    public static final int IDX_CALLBACK_FREE = 0;

    /**
     * Callback result codes use the same 0/1/2 meaning as the call status bytes above, but as int.
     */
    public static final int UNIFFI_CALLBACK_SUCCESS = 0;

    public static final int UNIFFI_CALLBACK_ERROR = 1;

    public static final int UNIFFI_CALLBACK_UNEXPECTED_ERROR = 2;

    /**
     * A counter that starts at INITIAL and adds DELTA yields 1, 3, 5 and so on. It stays odd and
     * never produces 0.
     */
    private static final long UNIFFI_HANDLEMAP_INITIAL = 1L;

    private static final long UNIFFI_HANDLEMAP_DELTA = 2L;

    /**
     * The companion argument is ignored, so this always returns an AndroidSystemCleaner.
     */
    static final UniffiCleaner create(UniffiCleaner.Companion companion) {
        
        return new AndroidSystemCleaner();
    }

    /**
     * The system property "uniffi.component.<componentName>.libraryOverride" wins when set.
     * Otherwise the name is "yo" whatever componentName is.
     */
    static final synchronized String findLibraryName(String componentName) {
        String libOverride = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        return libOverride != null ? libOverride : "yo";
    }

}
