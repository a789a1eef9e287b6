/*
 * Wraps the native yo library, loaded through JNA, in static Java methods. Most public methods
 * stand for one native function: they lower each argument with an FfiConverter singleton, pass a
 * status pointer taken from the shared UniffiRustCallStatusBuffer instance, and lift the return
 * value only when the first status byte is zero. A non-zero byte takes one of two failure routes.
 * Methods using YoException.ErrorHandler go through takeFailure and uniffiHandleCallError, which
 * always throws; methods using the null handler throw whatever CallStatusErrors, CallFailures or
 * StringFormat build from the status. Some results can feed other calls, such as linkStart into
 * linkWait_aPcrCvc, listSenderFlow into listFlowTwoLines and syncedItemEncode into
 * syncedItemDecode. The remaining members resolve the library name, check the native contract
 * version and per-function checksums, report Java callback failures back into a status, and
 * dispose resources after use.
 */
package uniffi.yo;

import com.sun.jna.Pointer;

import java.util.List;
import unnamed.CallFailures;
import unnamed.CallStatusErrors;
import unnamed.ErrorLogger;
import unnamed.StatusText;
import unnamed.StringFormat;
import unnamed.ThrowableFormat;
import unnamed.Unreachable;
import unnamed.UInt;
import unnamed.UIntBox;
import unnamed.UShortBox;
import unnamed.UnsignedInt;
import unnamed.ValueFunction;
import unnamed.ValueSupplier;

public final class YoKt {
    /**
     * The native side leaves this value in the first status byte when a call completes normally.
     * Every wrapper compares against it, or against the literal 0 that has the same value, before
     * it lifts a result.
     */
    public static final byte UNIFFI_CALL_SUCCESS = (byte) 0;

    /**
     * Status code for a failed call. No wrapper compares against this value directly, because any
     * byte other than UNIFFI_CALL_SUCCESS already routes to the failure path.
     */
    public static final byte UNIFFI_CALL_ERROR = (byte) 1;

    /**
     * Third status code. uniffiTraitInterfaceCall writes the same number, 2, into a status whose
     * Java callback threw.
     */
    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = (byte) 2;
    /**
     * Takes no transport and uses the null handler, so a failure here cannot come back as a
     * handler-lifted typed error. host is lowered before path because Java evaluates arguments
     * left to right. The native byte is turned into a boolean by FfiConverterBoolean.lift.
     */
    public static final boolean anonymousRequest(String host, String path) {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        byte result = UniffiLib.INSTANCE.uniffi_yo_fn_func_anonymous_request(
            FfiConverterString.INSTANCE.lower(host), FfiConverterString.INSTANCE.lower(path), status);
        // The status is tested before the result byte is read, so on failure that byte is never
        // interpreted. CallStatusErrors.failure only builds the exception; it is thrown here, at
        // the call site.
        if (status.getByte(0L) != UNIFFI_CALL_SUCCESS) {
            throw CallStatusErrors.failure(buffer, status, handler);
        }
        return FfiConverterBoolean.INSTANCE.lift(result);
    }
    /**
     * Uses the YoException handler, so a typed native error surfaces as whatever that handler
     * lifts. The result goes through the optional byte-array converter, which means a successful
     * call can still return null, and callers must check for it.
     */
    public static final byte[] attestOpenChallenge(HttpTransport transport) {
        YoException.ErrorHandler handler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_attest_open_challenge(
            FfiConverterTypeHttpTransport.INSTANCE.lower(transport), status);
        // The success test is the reverse of the one in anonymousRequest. The lift sits inside the
        // branch, and the fall-through handles failure.
        if (status.getByte(0L) == UNIFFI_CALL_SUCCESS) {
            return FfiConverterOptionalByteArray.INSTANCE.lift(result);
        }
        // takeFailure reads the failed status through the pointer, and uniffiHandleCallError
        // throws on each of its paths, so Unreachable.fail and the return below never run. The
        // compiler cannot see that the call always throws, so a return statement is still
        // required.
        uniffiHandleCallError(handler, buffer.takeFailure(status));
        Unreachable.fail();
        return null;
    }
    /**
     * Lowers four arguments: external becomes a byte, and endpoint and personHash are plain,
     * non-optional strings. The native function returns an unsigned 16-bit value carried in an
     * int, and lift_BwKQO78 turns that int into the Java short returned here.
     */
    public static final short helpDiagnostic(HttpTransport transport, String endpoint, boolean external, String personHash) {
        YoException.ErrorHandler handler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        int result = UniffiLib.INSTANCE.uniffi_yo_fn_func_help_diagnostic(
            FfiConverterTypeHttpTransport.INSTANCE.lower(transport), FfiConverterString.INSTANCE.lower(endpoint), FfiConverterBoolean.INSTANCE.lower(external), FfiConverterString.INSTANCE.lower(personHash), status);
        if (status.getByte(0L) == UNIFFI_CALL_SUCCESS) {
            // A Java short holds -32768 to 32767, so a native value above 32767 arrives here
            // negative. A caller that needs the unsigned number can widen it with (value &
            // 0xffff); for example, a short of -1 becomes 65535.
            return FfiConverterUShort.INSTANCE.lift_BwKQO78(result);
        }
        uniffiHandleCallError(handler, buffer.takeFailure(status));
        Unreachable.fail();
        return 0;
    }
    /**
     * Returns nothing, so the only output is the status check. offset is a signed Java long passed
     * through FfiConverterULong, and a Java long stops at 2^63 - 1, so anything larger can only be
     * passed in its negative two's-complement form.
     */
    public static final void helpRead_aPcrCvc(HttpTransport transport, String actionId, long offset) {
        YoException.ErrorHandler handler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        UniffiLib.INSTANCE.uniffi_yo_fn_func_help_read(
            FfiConverterTypeHttpTransport.INSTANCE.lower(transport), FfiConverterString.INSTANCE.lower(actionId), FfiConverterULong.INSTANCE.lower_VKZWuLQ(offset), status);
        // Void wrappers still test the status, because the status is the only channel a native
        // failure has; without this check, a failed read would return silently.
        if (status.getByte(0L) == UNIFFI_CALL_SUCCESS) {
            return;
        }
        uniffiHandleCallError(handler, buffer.takeFailure(status));
        Unreachable.fail();
    }
    /**
     * Lowers transport, actionId, body and aadHex in that order, since Java evaluates arguments
     * left to right. All three strings go through the plain string converter, not the optional one
     * used elsewhere for nullable text.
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
    /**
     * The result is lifted with FfiConverterTypeSupportThread itself, not an optional converter.
     * Unlike attestOpenChallenge, then, its success path has no null-meaning-absent case built
     * into the conversion.
     */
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
     * The whole list of LegacySource values is lowered into one sequence buffer, and an empty list
     * is still sent. The result goes through the optional converter, so null is a possible
     * successful answer, distinct from a thrown failure.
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
     * legacyIdentity is a boxed Boolean lowered as optional, so it carries three states: null,
     * true and false. native_ and initializedHere are primitives and cannot be absent.
     * manuallyVerifyingKey also passes through the optional byte-array converter.
     */
    public static final boolean legacyPending(boolean native_, byte[] manuallyVerifyingKey, boolean initializedHere, Boolean legacyIdentity) {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        byte result = UniffiLib.INSTANCE.uniffi_yo_fn_func_legacy_pending(
            FfiConverterBoolean.INSTANCE.lower(native_), FfiConverterOptionalByteArray.INSTANCE.lower(manuallyVerifyingKey), FfiConverterBoolean.INSTANCE.lower(initializedHere), FfiConverterOptionalBoolean.INSTANCE.lower(legacyIdentity), status);
        // A non-zero byte is turned into an exception by CallStatusErrors.failure with the null
        // handler, so this boolean query has no typed error path.
        if (status.getByte(0L) != UNIFFI_CALL_SUCCESS) {
            throw CallStatusErrors.failure(buffer, status, handler);
        }
        return FfiConverterBoolean.INSTANCE.lift(result);
    }
    /**
     * Takes six inputs. cloud, manuallyVerifyingKey, installId and legacyTrustTicket pass through
     * optional converters and may be null; stableUsernames and shown are required. Even with this
     * many inputs, the method uses the null handler rather than YoException.ErrorHandler.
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
    /**
     * Needs no transport, yet uses the YoException handler, so a failure can reach the caller as a
     * handler-lifted error rather than only through the null-handler route used by the list and
     * product helpers.
     */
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
    /**
     * Produces the YoLinkRequest that linkWait_aPcrCvc takes as its request argument. Both calls
     * also lower an HttpTransport, so a caller typically holds one transport for the pair.
     */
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
     * The request, typically the one from linkStart, is lowered back into a buffer and sent by
     * value. pollSecs goes through FfiConverterULong. The result is optional, so a null return is
     * a normal successful outcome and needs no exception handling.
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
    /**
     * A native string transform that takes a title and two flags and needs no transport. cjk and
     * forcedLatin are each lowered to a byte, and any failure goes through the null-handler route.
     */
    public static final String listBarTitle(String title, boolean cjk, boolean forcedLatin) {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_list_bar_title(
            FfiConverterString.INSTANCE.lower(title), FfiConverterBoolean.INSTANCE.lower(cjk), FfiConverterBoolean.INSTANCE.lower(forcedLatin), status);
        // The status is checked before the result buffer is lifted, so a failed call never reaches
        // FfiConverterString.lift.
        if (status.getByte(0L) != UNIFFI_CALL_SUCCESS) {
            throw CallStatusErrors.failure(buffer, status, handler);
        }
        return FfiConverterString.INSTANCE.lift(result);
    }
    /**
     * Turns a ListFlow, such as the one listSenderFlow returns, into a list of strings. widths is
     * lowered as a record. fallback is a primitive float passed through FfiConverterFloat.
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
    /**
     * First step of a two-step path: its ListFlow result has the shape that listFlowTwoLines
     * accepts as flow. senders is lowered as a sequence, and language as a ProductLanguage buffer.
     */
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
    /**
     * The only argument is the status pointer. Nothing is cached on the Java side, so each call
     * asks the native side again and lifts a fresh ListTimings.
     */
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
    /**
     * Returns the title as a list of strings. A word list like this, paired with a list of widths,
     * matches the first two parameters of listWrapTwoLines.
     */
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
     * words and widths are lowered as two separate sequences, and this method does no length
     * matching between them, so pairing words with widths is left to the native side. widths holds
     * boxed Floats, while the two unit values are primitive floats.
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
     * Each call returns a new string from the native side and keeps no copy, so a caller that
     * needs the same id later must store it itself.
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
    /**
     * Takes no inputs besides the status pointer. As with newInstallId, the returned string is not
     * kept anywhere in this class.
     */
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
     * Public int constant with the value 0. No method in this class reads it.
     */
    public static final int IDX_CALLBACK_FREE = 0;

    /**
     * These int constants use the same numbers as the three call-status bytes above (0, 1, 2).
     * uniffiTraitInterfaceCall stores the 2 of UNIFFI_CALLBACK_UNEXPECTED_ERROR directly as a
     * literal.
     */
    public static final int UNIFFI_CALLBACK_SUCCESS = 0;

    public static final int UNIFFI_CALLBACK_ERROR = 1;

    public static final int UNIFFI_CALLBACK_UNEXPECTED_ERROR = 2;

    /**
     * Package-private, so only code in uniffi.yo can read these two values. If a counter started
     * at UNIFFI_HANDLEMAP_INITIAL and grew by UNIFFI_HANDLEMAP_DELTA, it would produce 1, 3, 5,
     * and so on, always odd.
     */
    static final long UNIFFI_HANDLEMAP_INITIAL = 1L;

    static final long UNIFFI_HANDLEMAP_DELTA = 2L;

    /**
     * Ignores the companion argument, so each call allocates and returns a new
     * AndroidSystemCleaner.
     */
    static final UniffiCleaner create(UniffiCleaner.Companion companion) {
        
        return new AndroidSystemCleaner();
    }

    /**
     * Reads the system property uniffi.component.<componentName>.libraryOverride; for
     * componentName "yo" that is uniffi.component.yo.libraryOverride. When the property is unset,
     * "yo" is returned whatever componentName was. The method synchronizes on the YoKt class
     * object.
     */
    static final synchronized String findLibraryName(String componentName) {
        String libOverride = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        return libOverride != null ? libOverride : "yo";
    }



    // A non-zero first byte of the call status marks a failed Rust call.
    public static final YoOpenedBackup openBackup(HttpTransport transport, byte[] bs, YoDoor door, List<byte[]> list) {
        // getClass() on transport, door and list throws NullPointerException for a null argument
        // before any native work starts. bs is not checked, because it goes through the optional
        // byte-array converter.
        transport.getClass();
        door.getClass();
        list.getClass();
        // The result converter is fetched up front, but its lift runs only after the status test
        // has passed.
        FfiConverterOptionalTypeYoOpenedBackup backup = FfiConverterOptionalTypeYoOpenedBackup.INSTANCE;
        YoException.ErrorHandler handler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        // The casts to FfiConverterRustBuffer with an Object argument pick the buffer-lowering
        // form, so bs, door and list each become a RustBuffer.ByValue, while the transport has its
        // own lowering.
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_yo_fn_func_open_backup(FfiConverterTypeHttpTransport.INSTANCE.lower(transport),
                ((FfiConverterRustBuffer) FfiConverterOptionalByteArray.INSTANCE).lower((Object) bs),
                ((FfiConverterRustBuffer) FfiConverterTypeYoDoor.INSTANCE).lower((Object) door),
                ((FfiConverterRustBuffer) FfiConverterSequenceByteArray.INSTANCE).lower((Object) list), pointer);
        if (pointer.getByte(0L) == 0) {
            return (YoOpenedBackup) ((FfiConverterRustBuffer) backup).lift(value);
        }
        // Same typed-failure route as attestOpenChallenge: the status is read back through the
        // pointer and handed to uniffiHandleCallError, which never returns normally.
        uniffiHandleCallError(handler, buffer.takeFailure(pointer));
        Unreachable.fail();
        return null;
    }

    /**
     * Only s and list are null-checked; z and z1 are primitives. A failed call is turned into an
     * exception by CallFailures.fromStatus with the null handler.
     */
    public static final String productActivityNames(String s, List<String> list, boolean z, boolean z1) {
        s.getClass();
        list.getClass();
        FfiConverterString string = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        UniffiLib lib = UniffiLib.INSTANCE;
        // s and list are lowered into locals before the native call, and z and z1 inline, which
        // keeps the native parameter order s, list, z, z1.
        RustBuffer.ByValue value = string.lower(s);
        RustBuffer.ByValue value1 = ((FfiConverterRustBuffer) FfiConverterSequenceString.INSTANCE).lower((Object) list);
        FfiConverterBoolean fcb = FfiConverterBoolean.INSTANCE;
        RustBuffer.ByValue value2 = lib.uniffi_yo_fn_func_product_activity_names(value, value1, fcb.lower(z),
                fcb.lower(z1), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        // The same FfiConverterString instance that lowered s lifts the returned buffer.
        return string.lift(value2);
    }

    /**
     * Takes eight inputs. outcome, place and language are null-checked and lowered to buffers. l
     * and l1 pass through FfiConverterLong as signed longs, unlike the ULong converter used for
     * offsets in helpRead_aPcrCvc.
     */
    public static final String productActivityWords(ProductOutcome outcome, ProductActivityPlace place, boolean z,
            long l, long l1, boolean z1, boolean z2, ProductLanguage language) {
        outcome.getClass();
        place.getClass();
        language.getClass();
        FfiConverterString string = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        UniffiLib lib = UniffiLib.INSTANCE;
        RustBuffer.ByValue value = ((FfiConverterRustBuffer) FfiConverterTypeProductOutcome.INSTANCE)
                .lower((Object) outcome);
        RustBuffer.ByValue value1 = ((FfiConverterRustBuffer) FfiConverterTypeProductActivityPlace.INSTANCE)
                .lower((Object) place);
        FfiConverterBoolean fcb = FfiConverterBoolean.INSTANCE;
        // z is lowered before the call expression, and z1 and z2 inside it. Java's left-to-right
        // argument evaluation keeps all values in the declared parameter order.
        byte byteValue = fcb.lower(z);
        FfiConverterLong fcl = FfiConverterLong.INSTANCE;
        RustBuffer.ByValue value2 = lib.uniffi_yo_fn_func_product_activity_words(value, value1, byteValue, fcl.lower(l),
                fcl.lower(l1), fcb.lower(z1), fcb.lower(z2),
                ((FfiConverterRustBuffer) FfiConverterTypeProductLanguage.INSTANCE).lower((Object) language), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return string.lift(value2);
    }

    /**
     * Only kind and language are null-checked. s and s1 both pass through
     * FfiConverterOptionalString, so either may be null and is sent as absent.
     */
    public static final String productAndroidNotificationLine(String s, String s1, ListKind kind,
            ProductLanguage language) {
        kind.getClass();
        language.getClass();
        FfiConverterString string = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        UniffiLib lib = UniffiLib.INSTANCE;
        // A single optional-string converter instance is reused for both s and s1.
        FfiConverterOptionalString string1 = FfiConverterOptionalString.INSTANCE;
        RustBuffer.ByValue value = lib.uniffi_yo_fn_func_product_android_notification_line(((FfiConverterRustBuffer) string1)
                .lower((Object) s), ((FfiConverterRustBuffer) string1).lower((Object) s1),
                ((FfiConverterRustBuffer) FfiConverterTypeListKind.INSTANCE).lower((Object) kind),
                ((FfiConverterRustBuffer) FfiConverterTypeProductLanguage.INSTANCE).lower((Object) language), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return string.lift(value);
    }

    /**
     * l is a signed long and s a required, null-checked string. language is lowered last, just
     * before the status pointer.
     */
    public static final List<String> productArrivalLines(long l, String s, ProductLanguage language) {
        s.getClass();
        language.getClass();
        FfiConverterSequenceString string = FfiConverterSequenceString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_arrival_lines(FfiConverterLong.INSTANCE.lower(l),
                FfiConverterString.INSTANCE.lower(s),
                ((FfiConverterRustBuffer) FfiConverterTypeProductLanguage.INSTANCE).lower((Object) language), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        // lift on FfiConverterRustBuffer returns Object, so this cast to List is unchecked; the
        // element type String rests on having picked FfiConverterSequenceString.
        return (List) ((FfiConverterRustBuffer) string).lift(value);
    }

    /**
     * d and d1 pass unchanged through FfiConverterDouble, and list is a sequence of boxed Doubles.
     * The same FfiConverterSequenceDouble instance lowers the input list and lifts the output
     * list.
     */
    public static final List<Double> productCameraZoomChoices(double d, double d1, List<Double> list) {
        list.getClass();
        FfiConverterSequenceDouble fcsd = FfiConverterSequenceDouble.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        UniffiLib lib = UniffiLib.INSTANCE;
        FfiConverterDouble fcd = FfiConverterDouble.INSTANCE;
        RustBuffer.ByValue value = lib.uniffi_yo_fn_func_product_camera_zoom_choices(fcd.lower(d), fcd.lower(d1),
                ((FfiConverterRustBuffer) fcsd).lower((Object) list), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return (List) ((FfiConverterRustBuffer) fcsd).lift(value);
    }

    /**
     * One double in, one label string out. There is no null check because d is a primitive.
     */
    public static final String productCameraZoomLabel(double d) {
        FfiConverterString string = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_camera_zoom_label(FfiConverterDouble.INSTANCE.lower(d),
                pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return string.lift(value);
    }

    /**
     * The native function returns a double directly rather than a buffer, and fcd.lift converts it
     * back. list has the same List<Double> shape that productCameraZoomChoices returns.
     */
    public static final double productCameraZoomNext(List<Double> list, double d) {
        list.getClass();
        FfiConverterDouble fcd = FfiConverterDouble.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        double uniffi_yo_fn_func_product_camera_zoom_next = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_camera_zoom_next(((FfiConverterRustBuffer) FfiConverterSequenceDouble.INSTANCE)
                .lower((Object) list), fcd.lower(d), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return fcd.lift(uniffi_yo_fn_func_product_camera_zoom_next);
    }

    /**
     * Lowers a ProductContact in the same way as productContactMark and productContactSummary, but
     * lifts a required ProductCheck rather than an optional value.
     */
    public static final ProductCheck productContactCheck(ProductContact contact) {
        contact.getClass();
        FfiConverterTypeProductCheck check = FfiConverterTypeProductCheck.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_contact_check(((FfiConverterRustBuffer) FfiConverterTypeProductContact.INSTANCE)
                .lower((Object) contact), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return (ProductCheck) ((FfiConverterRustBuffer) check).lift(value);
    }

    /**
     * The result goes through the optional converter, so a contact can successfully yield null,
     * while a native failure is thrown instead.
     */
    public static final ProductContactMark productContactMark(ProductContact contact) {
        contact.getClass();
        FfiConverterOptionalTypeProductContactMark mark = FfiConverterOptionalTypeProductContactMark.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_contact_mark(((FfiConverterRustBuffer) FfiConverterTypeProductContact.INSTANCE)
                .lower((Object) contact), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return (ProductContactMark) ((FfiConverterRustBuffer) mark).lift(value);
    }

    /**
     * contact and language are both null-checked before lowering. The returned buffer is lifted as
     * a plain string.
     */
    public static final String productContactSummary(ProductContact contact, ProductLanguage language) {
        contact.getClass();
        language.getClass();
        FfiConverterString string = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_contact_summary(((FfiConverterRustBuffer) FfiConverterTypeProductContact.INSTANCE)
                .lower((Object) contact),
                ((FfiConverterRustBuffer) FfiConverterTypeProductLanguage.INSTANCE).lower((Object) language), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return string.lift(value);
    }

    /**
     * c is an UnsignedInt lowered as optional, so null is allowed and is not checked; i is a
     * primitive int lowered with lower_WZ4Q5Ns. Compare productIdentityCheck_5SCITZQ, which takes
     * the same pair after an extra status argument.
     */
    public static final ProductCheck productContactsCheck_mQV8M7U(UnsignedInt c, int i) {
        FfiConverterTypeProductCheck check = FfiConverterTypeProductCheck.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_contacts_check(((FfiConverterRustBuffer) FfiConverterOptionalUInt.INSTANCE)
                .lower((Object) c), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(i), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return (ProductCheck) ((FfiConverterRustBuffer) check).lift(value);
    }

    /**
     * l is a signed long passed through FfiConverterLong, and the resulting buffer is lifted as a
     * string. Failures use the null handler.
     */
    public static final String productCounted(long l) {
        FfiConverterString string = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_counted(FfiConverterLong.INSTANCE.lower(l),
                pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return string.lift(value);
    }

    /**
     * Takes only the status pointer. The timing record is lifted from the returned buffer on every
     * call, with nothing cached.
     */
    public static final ProductDisplayTiming productDisplayTiming() {
        FfiConverterTypeProductDisplayTiming timing = FfiConverterTypeProductDisplayTiming.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_display_timing(pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return (ProductDisplayTiming) ((FfiConverterRustBuffer) timing).lift(value);
    }

    /**
     * Has the same shape as productDisplayTiming: no inputs, and one record lifted from a buffer.
     */
    public static final ProductEncoding productEncoding() {
        FfiConverterTypeProductEncoding encoding = FfiConverterTypeProductEncoding.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_encoding(pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return (ProductEncoding) ((FfiConverterRustBuffer) encoding).lift(value);
    }

    /**
     * s goes through the optional-string converter, so it may be null and is left unchecked;
     * language is required and null-checked.
     */
    public static final String productFailedToSend(String s, ProductLanguage language) {
        language.getClass();
        FfiConverterString string = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_failed_to_send(((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE)
                .lower((Object) s),
                ((FfiConverterRustBuffer) FfiConverterTypeProductLanguage.INSTANCE).lower((Object) language), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return string.lift(value);
    }

    /**
     * Takes five doubles passed positionally. Swapping any two still compiles and runs, so call
     * sites must keep the order d through d4.
     */
    public static final ProductHoldZoom productHoldZoom(double d, double d1, double d2, double d3, double d4) {
        FfiConverterTypeProductHoldZoom zoom = FfiConverterTypeProductHoldZoom.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        UniffiLib lib = UniffiLib.INSTANCE;
        FfiConverterDouble fcd = FfiConverterDouble.INSTANCE;
        RustBuffer.ByValue value = lib.uniffi_yo_fn_func_product_hold_zoom(fcd.lower(d), fcd.lower(d1), fcd.lower(d2),
                fcd.lower(d3), fcd.lower(d4), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return (ProductHoldZoom) ((FfiConverterRustBuffer) zoom).lift(value);
    }

    /**
     * status and c are both lowered through optional converters and may be null. i is a required
     * int lowered with lower_WZ4Q5Ns. The parameter named status is unrelated to the call-status
     * pointer.
     */
    public static final ProductCheck productIdentityCheck_5SCITZQ(SecurityStatus status, UnsignedInt c, int i) {
        FfiConverterTypeProductCheck check = FfiConverterTypeProductCheck.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_identity_check(((FfiConverterRustBuffer) FfiConverterOptionalTypeSecurityStatus.INSTANCE)
                .lower((Object) status), ((FfiConverterRustBuffer) FfiConverterOptionalUInt.INSTANCE).lower((Object) c),
                FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(i), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return (ProductCheck) ((FfiConverterRustBuffer) check).lift(value);
    }

    /**
     * s and language are null-checked. The same FfiConverterString instance lowers s and lifts the
     * result.
     */
    public static final String productInvitedYou(String s, ProductLanguage language) {
        s.getClass();
        language.getClass();
        FfiConverterString string = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_invited_you(string.lower(s),
                ((FfiConverterRustBuffer) FfiConverterTypeProductLanguage.INSTANCE).lower((Object) language), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return string.lift(value);
    }

    /**
     * s is required. The four flags are each lowered to a byte by fcb, and the native byte result
     * is lifted by the same instance.
     */
    public static final boolean productIsRealFriend(String s, boolean z, boolean z1, boolean z2, boolean z3) {
        s.getClass();
        FfiConverterBoolean fcb = FfiConverterBoolean.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        byte uniffi_yo_fn_func_product_is_real_friend = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_is_real_friend(FfiConverterString.INSTANCE.lower(s),
                fcb.lower(z), fcb.lower(z1), fcb.lower(z2), fcb.lower(z3), pointer);
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return fcb.lift(uniffi_yo_fn_func_product_is_real_friend);
    }

    /**
     * The product checks for a security-key status.
     */
    public static final List<ProductCheck> productKeyChecks(SecurityStatus status) {
        // status is lowered through FfiConverterOptionalTypeSecurityStatus, so a null value is
        // allowed and there is no null check. A failure is turned into an exception by
        // CallStatusErrors.toException.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_key_checks(FfiConverterOptionalTypeSecurityStatus.INSTANCE.lower(status), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        // The sequence converter returns the list, and the cast to List<ProductCheck> is
        // unchecked.
        return (List<ProductCheck>) FfiConverterSequenceTypeProductCheck.INSTANCE.lift(result);
    }

    /**
     * The last-activity summary for a conversation.
     */
    public static final ProductLastActivity productLastActivity(Long openedAt, Long readAt, long secs, ProductLanguage language) {
        // openedAt and readAt are boxed Longs lowered as optional, so null reaches the native side
        // as absent. secs is a primitive and always present.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_last_activity(FfiConverterOptionalLong.INSTANCE.lower(openedAt), FfiConverterOptionalLong.INSTANCE.lower(readAt), FfiConverterLong.INSTANCE.lower(secs), FfiConverterTypeProductLanguage.INSTANCE.lower(language), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return (ProductLastActivity) FfiConverterTypeProductLastActivity.INSTANCE.lift(result);
    }

    /**
     * The list kind for a media text.
     */
    public static final ListKind productMediaKind(String text) {
        // The ListKind returned here is the type that productMediaSign, productNotificationBody
        // and productNotificationLine accept as kind.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_media_kind(FfiConverterString.INSTANCE.lower(text), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return (ListKind) FfiConverterTypeListKind.INSTANCE.lift(result);
    }

    /**
     * The sign shown for a kind.
     */
    public static final String productMediaSign(ListKind kind) {
        // Maps a ListKind, such as the one productMediaKind returns, to a string. There is no
        // language argument, unlike the notification helpers.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_media_sign(FfiConverterTypeListKind.INSTANCE.lower(kind), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return FfiConverterString.INSTANCE.lift(result);
    }

    /**
     * Body text for a list alert.
     */
    public static final String productNotificationBody(String display, ListKind kind, boolean reveal, ProductLanguage language) {
        // display is optional and may be null. reveal is lowered to a byte, and kind and language
        // to buffers.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_notification_body(FfiConverterOptionalString.INSTANCE.lower(display), FfiConverterTypeListKind.INSTANCE.lower(kind), FfiConverterBoolean.INSTANCE.lower(reveal), FfiConverterTypeProductLanguage.INSTANCE.lower(language), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return FfiConverterString.INSTANCE.lift(result);
    }

    /**
     * The conversation line for a list alert.
     */
    public static final String productNotificationConversationLine(List<? extends ListKind> kinds, String sender, String display, boolean reveal, ProductLanguage language) {
        // The wildcard lets kinds be any list whose elements are ListKind or a subtype. sender is
        // required, while display goes through the optional converter.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_notification_conversation_line(FfiConverterSequenceTypeListKind.INSTANCE.lower(kinds), FfiConverterString.INSTANCE.lower(sender), FfiConverterOptionalString.INSTANCE.lower(display), FfiConverterBoolean.INSTANCE.lower(reveal), FfiConverterTypeProductLanguage.INSTANCE.lower(language), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return FfiConverterString.INSTANCE.lift(result);
    }

    /**
     * The local-notification group name for a conversation.
     */
    public static final String productNotificationGroupName(String conversationId, String peerNameText, ProductLanguage language) {
        // conversationId and peerNameText are both required strings here, unlike
        // productNotificationThread, where the name is optional.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_notification_group_name(FfiConverterString.INSTANCE.lower(conversationId), FfiConverterString.INSTANCE.lower(peerNameText), FfiConverterTypeProductLanguage.INSTANCE.lower(language), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return FfiConverterString.INSTANCE.lift(result);
    }

    /**
     * A local-notification id for a conversation.
     */
    public static final String productNotificationId(String conversationId) {
        // One string in and one string out. A failure uses the null handler, so no typed error is
        // lifted.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_notification_id(FfiConverterString.INSTANCE.lower(conversationId), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return FfiConverterString.INSTANCE.lift(result);
    }

    /**
     * The notification summary line.
     */
    public static final String productNotificationLine(String conversationId, ListKind kind, boolean reveal, ProductLanguage language) {
        // Takes conversationId as a plain string, kind as a buffer, reveal as a byte and language
        // as a buffer, in that order.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_notification_line(FfiConverterString.INSTANCE.lower(conversationId), FfiConverterTypeListKind.INSTANCE.lower(kind), FfiConverterBoolean.INSTANCE.lower(reveal), FfiConverterTypeProductLanguage.INSTANCE.lower(language), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return FfiConverterString.INSTANCE.lift(result);
    }

    /**
     * The sound flags for a batch of conversations.
     */
    public static final List<Boolean> productNotificationSounds(List<String> originalIdentities, List<String> currentResponses) {
        // The two string lists are lowered separately, and any match between their lengths and the
        // returned flags is decided natively. The lifted sequence is cast unchecked to
        // List<Boolean>.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_notification_sounds(FfiConverterSequenceString.INSTANCE.lower(originalIdentities), FfiConverterSequenceString.INSTANCE.lower(currentResponses), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return (List<Boolean>) FfiConverterSequenceBoolean.INSTANCE.lift(result);
    }

    /**
     * The notification thread for a conversation.
     */
    public static final String productNotificationThread(String conversationid, String peerNameText) {
        // Unlike productNotificationGroupName, peerNameText here may be null, because it goes
        // through the optional-string converter, and there is no language argument.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_notification_thread(FfiConverterString.INSTANCE.lower(conversationid), FfiConverterOptionalString.INSTANCE.lower(peerNameText), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return FfiConverterString.INSTANCE.lift(result);
    }

    /**
     * The longest side photos are sized to.
     */
    public static final int productPhotoLongSide() {
        // The native int is lifted by FfiConverterUInt. Java ints are signed, so a native value
        // above 2^31 - 1 would show up negative in the returned int.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        int result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_photo_long_side(callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return FfiConverterUInt.INSTANCE.lift_OGnWXxg(result);
    }

    /**
     * Map a typed failure to its problem.
     */
    public static final ProductProblem productProblemOf(YoException error) {
        // Takes a YoException and lowers it back into a buffer, so an exception caught from a
        // wrapper that uses YoException.ErrorHandler, such as linkOffer, can be passed straight
        // in.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_problem_of(FfiConverterTypeYoError.INSTANCE.lower(error), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return (ProductProblem) FfiConverterTypeProductProblem.INSTANCE.lift(result);
    }

    /**
     * Map a status code to the problem it carries, if any.
     */
    public static final ProductProblem productProblemOfStatus_ffyZV3s(UShortBox status) {
        // Both sides are optional: a null UShortBox is sent as absent, and the lifted
        // ProductProblem may itself be null.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_problem_of_status(FfiConverterOptionalUShort.INSTANCE.lower(status), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return (ProductProblem) FfiConverterOptionalTypeProductProblem.INSTANCE.lift(result);
    }

    /**
     * Whether this problem is a passing one.
     */
    public static final boolean productProblemPassing(ProductProblem problem) {
        // Takes a ProductProblem, such as productProblemOf returns, and the native byte comes back
        // as a boolean.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        byte result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_problem_passing(FfiConverterTypeProductProblem.INSTANCE.lower(problem), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * The text for a problem in a language.
     */
    public static final String productProblemText(ProductProblem problem, ProductLanguage language) {
        // problem and language are lowered as buffers, and the returned buffer is lifted as a
        // string.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_problem_text(FfiConverterTypeProductProblem.INSTANCE.lower(problem), FfiConverterTypeProductLanguage.INSTANCE.lower(language), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return FfiConverterString.INSTANCE.lift(result);
    }

    /**
     * The viewport zoom at which a record's bounding box fits.
     */
    public static final double productRecordZoom(double south, double north, double west, double east, double basePadZoom, double latitude) {
        // Takes six doubles in the order south, north, west, east, basePadZoom, latitude. A single
        // FfiConverterDouble lowers all of them and lifts the double result.
        FfiConverterDouble converter = FfiConverterDouble.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        double result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_record_zoom(converter.lower(south), converter.lower(north), converter.lower(west), converter.lower(east), converter.lower(basePadZoom), converter.lower(latitude), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return converter.lift(result);
    }

    /**
     * The label for one request row.
     */
    public static final String productRequestRow(String id, boolean active, ProductLanguage language) {
        // id is a required string and active is lowered to a byte.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_request_row(FfiConverterString.INSTANCE.lower(id), FfiConverterBoolean.INSTANCE.lower(active), FfiConverterTypeProductLanguage.INSTANCE.lower(language), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return FfiConverterString.INSTANCE.lift(result);
    }

    /**
     * The composer's send words.
     */
    public static final String productSendWords(String countText, boolean plural, ProductLanguage language) {
        // countText is passed as text, not a number, and plural is a separate flag, so the Java
        // side does not derive plurality from the count.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_send_words(FfiConverterString.INSTANCE.lower(countText), FfiConverterBoolean.INSTANCE.lower(plural), FfiConverterTypeProductLanguage.INSTANCE.lower(language), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return FfiConverterString.INSTANCE.lift(result);
    }

    /**
     * The server check.
     */
    public static final ProductCheck productServerCheck_FrkygD8(Boolean cannotRead, UIntBox held) {
        // cannotRead is a boxed Boolean and held a UIntBox, and both go through optional
        // converters, so each may be null independently.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_server_check(FfiConverterOptionalBoolean.INSTANCE.lower(cannotRead), FfiConverterOptionalUInt.INSTANCE.lower(held), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return (ProductCheck) FfiConverterTypeProductCheck.INSTANCE.lift(result);
    }

    /**
     * The sessions check.
     */
    public static final ProductCheck productSessionsCheck_qim9Vi0(int count, boolean unavailable) {
        // count is a Java int lowered with lower_WZ4Q5Ns. unavailable is lowered to a byte.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_sessions_check(FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(count), FfiConverterBoolean.INSTANCE.lower(unavailable), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return (ProductCheck) FfiConverterTypeProductCheck.INSTANCE.lift(result);
    }

    /**
     * Whether Send is live.
     */
    public static final boolean productShareCanSend(boolean hasLists, boolean hasRecipients, boolean pickedLists, boolean pickedRecipients) {
        // The four flags are lowered in the order hasLists, hasRecipients, pickedLists,
        // pickedRecipients, and one converter instance handles both the inputs and the byte
        // result.
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        byte result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_share_can_send(converter.lower(hasLists), converter.lower(hasRecipients), converter.lower(pickedLists), converter.lower(pickedRecipients), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return converter.lift(result);
    }


  /**
   * Takes no inputs, and its failures are turned into exceptions by CallStatusErrors.takeError
   * with the null handler.
   */
  public static final ProductShareLimits productShareLimits() {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_share_limits(status);
    // A non-zero status byte means the Rust call failed.
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterTypeProductShareLimits.INSTANCE.lift(result);
  }

  /**
   * incoming_count and limit are Java ints lowered with lower_WZ4Q5Ns, and language is lowered
   * last.
   */
  public static final String productShareSubtitle_t3GQkyU(int incoming_count, int limit, ProductLanguage language) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_share_subtitle(FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(incoming_count), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(limit), FfiConverterTypeProductLanguage.INSTANCE.lower(language), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterString.INSTANCE.lift(result);
  }

  /**
   * Two flags in, one flag out.
   */
  public static final boolean productShowNotificationRow(boolean can_request_permission, boolean has_identity) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    byte result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_show_notification_row(FfiConverterBoolean.INSTANCE.lower(can_request_permission), FfiConverterBoolean.INSTANCE.lower(has_identity), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterBoolean.INSTANCE.lift(result);
  }

  /**
   * The native int is lifted with lift_OGnWXxg, the same conversion used by productPhotoLongSide
   * and the video limits.
   */
  public static final int productSoundLimit() {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    int result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_sound_limit(status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterUInt.INSTANCE.lift_OGnWXxg(result);
  }

  /**
   * occupied is a list of boxed booleans. The result goes through FfiConverterOptionalUInt, so
   * null is a valid successful answer and callers must handle it.
   */
  public static final UIntBox productSoundSlot(List<Boolean> occupied) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_sound_slot(FfiConverterSequenceBoolean.INSTANCE.lower(occupied), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterOptionalUInt.INSTANCE.lift(result);
  }

  /**
   * health and language are lowered as buffers, and the ProductStatus record is lifted from the
   * returned buffer.
   */
  public static final ProductStatus productStatusSummary(ProductHealth health, ProductLanguage language) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_status_summary(FfiConverterTypeProductHealth.INSTANCE.lower(health), FfiConverterTypeProductLanguage.INSTANCE.lower(language), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterTypeProductStatus.INSTANCE.lift(result);
  }

  /**
   * key selects the text and language the translation. Both are required buffers.
   */
  public static final String productText(ProductText key, ProductLanguage language) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_text(FfiConverterTypeProductText.INSTANCE.lower(key), FfiConverterTypeProductLanguage.INSTANCE.lower(language), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterString.INSTANCE.lift(result);
  }

  /**
   * pending_action_count is a double rather than an integer, and it is passed through
   * FfiConverterDouble unchanged.
   */
  public static final double productUndoSeconds(double pending_action_count) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    double result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_undo_seconds(FfiConverterDouble.INSTANCE.lower(pending_action_count), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterDouble.INSTANCE.lift(result);
  }

  /**
   * Takes no inputs. The native int is lifted with lift_OGnWXxg.
   */
  public static final int productVideoLimitBytes() {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    int result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_video_limit_bytes(status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterUInt.INSTANCE.lift_OGnWXxg(result);
  }

  /**
   * Takes no inputs and returns a label string lifted from a buffer.
   */
  public static final String productVideoLimitLabel() {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_video_limit_label(status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterString.INSTANCE.lift(result);
  }

  /**
   * Same shape as productVideoLimitBytes: no inputs and an int lifted with lift_OGnWXxg.
   */
  public static final int productVideoLimitMs() {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    int result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_video_limit_ms(status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterUInt.INSTANCE.lift_OGnWXxg(result);
  }

  /**
   * Three flags in, one flag out, with the flags lowered in the order has_identity,
   * has_replacement_identity, reveal_identity.
   */
  public static final boolean productWidgetEligible(boolean has_identity, boolean has_replacement_identity, boolean reveal_identity) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    byte result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_widget_eligible(FfiConverterBoolean.INSTANCE.lower(has_identity), FfiConverterBoolean.INSTANCE.lower(has_replacement_identity), FfiConverterBoolean.INSTANCE.lower(reveal_identity), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterBoolean.INSTANCE.lift(result);
  }

  /**
   * friend_ids, hidden_ids and reveal_identity are lowered into locals first, and the two reserved
   * counts inline through lower_WZ4Q5Ns. The native parameter order is unchanged. The result is a
   * List<UInt> lifted through FfiConverterSequenceUInt.
   */
  public static final List<UInt> productWidgetIdSelection_LRKxwks(List<String> friend_ids, List<String> hidden_ids, boolean reveal_identity, int reserved_small, int reserved_medium) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue friendIds = FfiConverterSequenceString.INSTANCE.lower(friend_ids);
    RustBuffer.ByValue hiddenIds = FfiConverterSequenceString.INSTANCE.lower(hidden_ids);
    byte reveal = FfiConverterBoolean.INSTANCE.lower(reveal_identity);
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_widget_id_selection(friendIds, hiddenIds, reveal, FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(reserved_small), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(reserved_medium), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterSequenceUInt.INSTANCE.lift(result);
  }

  /**
   * incoming goes through a plain sequence converter, but hidden goes through
   * FfiConverterSequenceOptionalTypeProductWidgetFriend, so elements of hidden may be null while
   * elements of incoming may not.
   */
  public static final List<UInt> productWidgetSelection_uqS13hg(List<ProductWidgetFriend> incoming, List<ProductWidgetFriend> hidden, int reserved_small, int reserved_medium) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue incomingFriends = FfiConverterSequenceTypeProductWidgetFriend.INSTANCE.lower(incoming);
    RustBuffer.ByValue hiddenFriends = FfiConverterSequenceOptionalTypeProductWidgetFriend.INSTANCE.lower(hidden);
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_widget_selection(incomingFriends, hiddenFriends, FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(reserved_small), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(reserved_medium), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterSequenceUInt.INSTANCE.lift(result);
  }

  /**
   * input is lowered as a plain string. The result goes through the optional-string converter, so
   * null is a successful outcome distinct from a thrown failure.
   */
  public static final String recoveryKeyParse(String input) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_recovery_key_parse(FfiConverterString.INSTANCE.lower(input), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterOptionalString.INSTANCE.lift(result);
  }

  /**
   * Like productProblemOf, takes a YoException and lowers it back into a buffer. The native byte
   * result comes back as a boolean.
   */
  public static final boolean retryLater(YoException error) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    byte result = UniffiLib.INSTANCE.uniffi_yo_fn_func_retry_later(FfiConverterTypeYoError.INSTANCE.lower(error), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterBoolean.INSTANCE.lift(result);
  }

  /**
   * body goes through the non-optional byte-array converter. max_bytes and max_dimension are Java
   * shorts, whose range is -32768 to 32767; (short) 40000, for example, is -25536. Failures take
   * the YoException route.
   */
  public static final SealedMedia sealMedia_lwaoQsk(byte[] body, short max_bytes, short max_dimension) {
    YoException.ErrorHandler handler = YoException.ErrorHandler;
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue bodyBuffer = FfiConverterByteArray.INSTANCE.lower(body);
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_seal_media(bodyBuffer, FfiConverterUShort.INSTANCE.lower_xj2QHRw(max_bytes), FfiConverterUShort.INSTANCE.lower_xj2QHRw(max_dimension), status);
    if (status.getByte(0L) == 0) {
      return FfiConverterTypeSealedMedia.INSTANCE.lift(result);
    }
    uniffiHandleCallError(handler, buffer.takeFailure(status));
    // uniffiHandleCallError is expected to throw before reaching here.
    Unreachable.fail();
    return null;
  }

  /**
   * call_id is a required string, and the SendTarget record is lifted from the returned buffer.
   */
  public static final SendTarget sendTarget(String call_id) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_send_target(FfiConverterString.INSTANCE.lower(call_id), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterTypeSendTarget.INSTANCE.lift(result);
  }

  /**
   * Takes bytes, such as syncedItemEncode returns, and lifts an optional SyncedItem, so a null
   * return is possible even when the call succeeds.
   */
  public static final SyncedItem syncedItemDecode(byte[] data) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_synced_item_decode(FfiConverterByteArray.INSTANCE.lower(data), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterOptionalTypeSyncedItem.INSTANCE.lift(result);
  }

  /**
   * item is lowered as a required SyncedItem, and the returned buffer is lifted as a byte array,
   * which is the shape syncedItemDecode accepts.
   */
  public static final byte[] syncedItemEncode(SyncedItem item) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_synced_item_encode(FfiConverterTypeSyncedItem.INSTANCE.lower(item), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterByteArray.INSTANCE.lift(result);
  }

  /**
   * Returns an optional SyncedItem, so callers must treat null as a successful answer.
   */
  public static final SyncedItem syncedItemUpgraded(SyncedItem data) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_synced_item_upgraded(FfiConverterTypeSyncedItem.INSTANCE.lower(data), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterOptionalTypeSyncedItem.INSTANCE.lift(result);
  }

  /**
   * The native long is lifted by FfiConverterLong. It is read fresh on each call.
   */
  public static final long syncedItemVersion() {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    long result = UniffiLib.INSTANCE.uniffi_yo_fn_func_synced_item_version(status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterLong.INSTANCE.lift(result);
  }

    /**
     * Holds top-level static helpers for the uniffi.yo bindings. The class keeps no state of its own,
     * and the checksum method below depends only on the library object passed in.
     */
   // Compares each checksum reported by the native library with the one the bindings were generated against.
   static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib lib) {
      // & 0xffff keeps only the low 16 bits, so the comparison is unsigned; for example, a
      // returned value of -1 becomes 65535. The else-if chain stops at the first mismatch, so at
      // most one message is logged per call, and a mismatch only logs through ErrorLogger.i
      // without throwing.
      if ((lib.uniffi_yo_checksum_func_anonymous_request() & 0xffff) != 51033) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_attest_open_challenge() & 0xffff) != 6852) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_help_diagnostic() & 0xffff) != 34602) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_help_read() & 0xffff) != 56022) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_help_send() & 0xffff) != 62150) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_help_thread() & 0xffff) != 11897) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_link_offer() & 0xffff) != 56816) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_link_start() & 0xffff) != 1353) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_link_wait() & 0xffff) != 49112) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_new_install_id() & 0xffff) != 6513) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_new_recovery_key() & 0xffff) != 29114) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_open_backup() & 0xffff) != 14299) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_recovery_key_parse() & 0xffff) != 24322) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_retry_later() & 0xffff) != 5542) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_seal_media() & 0xffff) != 32681) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_send_target() & 0xffff) != 31211) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_use_hub() & 0xffff) != 33786) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_username_canonical() & 0xffff) != 11861) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_username_check() & 0xffff) != 39238) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_username_free() & 0xffff) != 44533) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_username_skeleton() & 0xffff) != 53060) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_username_valid() & 0xffff) != 13641) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_android_notification_line() & 0xffff) != 50562) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_request_row() & 0xffff) != 59411) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_widget_eligible() & 0xffff) != 52218) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_widget_id_selection() & 0xffff) != 31552) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_legacy_identity() & 0xffff) != 53350) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_legacy_pending() & 0xffff) != 50346) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_legacy_sign_in() & 0xffff) != 18364) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_synced_item_decode() & 0xffff) != 32012) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_synced_item_encode() & 0xffff) != 3802) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_synced_item_upgraded() & 0xffff) != 17304) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_synced_item_version() & 0xffff) != 29533) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_list_bar_title() & 0xffff) != 32944) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_list_flow_two_lines() & 0xffff) != 47586) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_list_sender_flow() & 0xffff) != 36285) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_list_timings() & 0xffff) != 3113) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_list_title_words() & 0xffff) != 7374) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_list_wrap_two_lines() & 0xffff) != 7440) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_activity_names() & 0xffff) != 10625) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_activity_words() & 0xffff) != 26816) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_arrival_lines() & 0xffff) != 6600) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_camera_zoom_choices() & 0xffff) != 21948) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_camera_zoom_label() & 0xffff) != 8421) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_camera_zoom_next() & 0xffff) != 65135) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_contact_check() & 0xffff) != 24679) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_contact_mark() & 0xffff) != 23811) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_contact_summary() & 0xffff) != 11630) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_contacts_check() & 0xffff) != 15021) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_counted() & 0xffff) != 47006) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_display_timing() & 0xffff) != 24319) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_encoding() & 0xffff) != 42713) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_failed_to_send() & 0xffff) != 61112) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_hold_zoom() & 0xffff) != 12974) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_identity_check() & 0xffff) != 33326) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_invited_you() & 0xffff) != 38236) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_is_real_friend() & 0xffff) != 13286) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_key_checks() & 0xffff) != 41687) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_last_activity() & 0xffff) != 3311) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_media_kind() & 0xffff) != 14250) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_media_sign() & 0xffff) != 47779) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_notification_body() & 0xffff) != 21861) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_notification_conversation_line() & 0xffff) != 47322) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_notification_group_name() & 0xffff) != 5265) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_notification_id() & 0xffff) != 62560) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_notification_line() & 0xffff) != 41316) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_notification_sounds() & 0xffff) != 24663) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_notification_thread() & 0xffff) != 27846) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_photo_long_side() & 0xffff) != 59718) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_problem_of() & 0xffff) != 39707) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_problem_of_status() & 0xffff) != 6012) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_problem_passing() & 0xffff) != 56720) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_problem_text() & 0xffff) != 61051) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_record_zoom() & 0xffff) != 35681) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_send_words() & 0xffff) != 40512) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_server_check() & 0xffff) != 29623) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_sessions_check() & 0xffff) != 37281) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_share_can_send() & 0xffff) != 8336) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_share_limits() & 0xffff) != 46304) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_share_subtitle() & 0xffff) != 18014) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_show_notification_row() & 0xffff) != 20283) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_sound_limit() & 0xffff) != 18063) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_sound_slot() & 0xffff) != 43134) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_status_summary() & 0xffff) != 36903) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_text() & 0xffff) != 16380) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_undo_seconds() & 0xffff) != 38761) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_video_limit_bytes() & 0xffff) != 37918) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_video_limit_label() & 0xffff) != 30684) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_video_limit_ms() & 0xffff) != 21086) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_widget_selection() & 0xffff) != 8677) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_httptransport_request() & 0xffff) != 562) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_httptransport_opened() & 0xffff) != 30307) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_stateaccess_begin() & 0xffff) != 18385) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_stateaccess_end() & 0xffff) != 30196) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statedb_clear() & 0xffff) != 677) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statedb_has_state() & 0xffff) != 12175) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statedb_registered() & 0xffff) != 41058) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statedb_set_access() & 0xffff) != 49755) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statediagnostics_failure() & 0xffff) != 48656) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statelock_lock() & 0xffff) != 42885) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statelock_held() & 0xffff) != 50427) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statelock_unlock() & 0xffff) != 48164) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_accept() & 0xffff) != 21084) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_accept_group() & 0xffff) != 11073) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_account_key_of() & 0xffff) != 376) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_account_secret() & 0xffff) != 16092) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_ack_media() & 0xffff) != 6577) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_acknowledge() & 0xffff) != 34778) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_add_to_group() & 0xffff) != 56026) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_app_icon() & 0xffff) != 62013) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_attest_challenge() & 0xffff) != 41475) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_attest_due() & 0xffff) != 1579) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_attest_failed() & 0xffff) != 46871) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_attest_send() & 0xffff) != 12346) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_close() & 0xffff) != 1492) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_confirm_identity() & 0xffff) != 46786) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_connect_service() & 0xffff) != 53343) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_connections() & 0xffff) != 26574) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_contacts() & 0xffff) != 27141) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_create_group() & 0xffff) != 36006) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_decline() & 0xffff) != 38080) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_decline_service() & 0xffff) != 37667) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_delete_account() & 0xffff) != 15503) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_deliver() & 0xffff) != 2950) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_disconnect_service() & 0xffff) != 44521) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_fetch_media() & 0xffff) != 52950) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_friends() & 0xffff) != 32369) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_groups() & 0xffff) != 47569) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_leave_group() & 0xffff) != 2029) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_left_handed() & 0xffff) != 22472) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_link_approve() & 0xffff) != 17020) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_maintenance() & 0xffff) != 24288) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_mark_read() & 0xffff) != 6413) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_mark_seen() & 0xffff) != 29191) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_own_devices() & 0xffff) != 48743) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_put_backup() & 0xffff) != 55733) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_remove_device() & 0xffff) != 9848) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_remove_friend() & 0xffff) != 64898) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_remove_from_group() & 0xffff) != 17965) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_rename_group() & 0xffff) != 2028) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_report() & 0xffff) != 39251) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_request_held() & 0xffff) != 56859) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_requests_open() & 0xffff) != 29042) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_round_trip_probe() & 0xffff) != 41058) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_safety_code() & 0xffff) != 17552) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_safety_code_matches() & 0xffff) != 32503) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_safety_number() & 0xffff) != 38636) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_save_received() & 0xffff) != 51504) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_saved_events() & 0xffff) != 24457) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_security_status() & 0xffff) != 34788) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_send() & 0xffff) != 14029) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_sessions_with() & 0xffff) != 17199) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_app_icon() & 0xffff) != 20943) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_blocked() & 0xffff) != 10160) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_friend() & 0xffff) != 24952) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_hub_keys() & 0xffff) != 21379) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_left_handed() & 0xffff) != 34034) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_push() & 0xffff) != 64632) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_requests_open() & 0xffff) != 9076) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_trust_roots() & 0xffff) != 63367) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_verified() & 0xffff) != 12215) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_zk_params() & 0xffff) != 36804) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_status_probe() & 0xffff) != 46628) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_storage_saved_at() & 0xffff) != 24025) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_sync() & 0xffff) != 51314) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_sync_unsaved() & 0xffff) != 60860) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_sync_with() & 0xffff) != 35985) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_take_seen() & 0xffff) != 60373) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_unread() & 0xffff) != 34743) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_upload_media_to() & 0xffff) != 62052) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_user_id() & 0xffff) != 1117) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_username() & 0xffff) != 16219) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_waiting() & 0xffff) != 58624) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_waiting_unheld() & 0xffff) != 4890) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_whois() & 0xffff) != 61103) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_write_storage() & 0xffff) != 30386) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_attestation() & 0xffff) != 61988) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_check() & 0xffff) != 54553) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_device_done() & 0xffff) != 59715) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_device_ms() & 0xffff) != 15936) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_sign_up() & 0xffff) != 14982) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_start_device_check() & 0xffff) != 40675) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_state() & 0xffff) != 62394) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_typed() & 0xffff) != 20219) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_camera() & 0xffff) != 28463) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_connectivity() & 0xffff) != 45710) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_delete() & 0xffff) != 8680) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_flight() & 0xffff) != 25070) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_foreground() & 0xffff) != 40895) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_friends() & 0xffff) != 20845) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_keep_alive() & 0xffff) != 53941) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_media_changed() & 0xffff) != 17484) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_media_sender() & 0xffff) != 22753) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_notice() & 0xffff) != 63750) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_press() & 0xffff) != 22476) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_received() & 0xffff) != 48897) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_recording() & 0xffff) != 52375) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_rows_visible() & 0xffff) != 38775) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_send_failed() & 0xffff) != 31559) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_send_finished() & 0xffff) != 53944) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_send_started() & 0xffff) != 8587) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_send_undone() & 0xffff) != 57130) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_sender_named() & 0xffff) != 32230) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_tick() & 0xffff) != 41378) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_undo_delete() & 0xffff) != 35985) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_unsent() & 0xffff) != 17339) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_constructor_statedb_open_fresh() & 0xffff) != 58390) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_constructor_yoclient_open_db() & 0xffff) != 27490) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_constructor_yoclient_register_replacing_db() & 0xffff) != 17698) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_constructor_yoclient_register_username_db() & 0xffff) != 20366) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_constructor_yonamefield_new() & 0xffff) != 37879) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_constructor_yolist_new() & 0xffff) != 51859) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      }
   }


    static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib lib) {
        // The native contract version must equal 33. Unlike the checksum chain, which only logs, a
        // mismatch here is passed to ErrorLogger.failWith.
        if (33 == lib.ffi_yo_uniffi_contract_version()) {
            return;
        }
        ErrorLogger.failWith("UniFFI contract version mismatch: try cleaning and rebuilding your project");
    }

    public static final void uniffiEnsureInitialized() {
        // Initializes the integrity-checking library before UniffiLib. Callers only need this
        // single entry point.
        IntegrityCheckingUniffiLib.INSTANCE.ensureInitialized$app();
        UniffiLib.INSTANCE.ensureInitialized$app();
    }

    public static final <E extends Exception> Void uniffiHandleCallError(UniffiRustCallStatusErrorHandler<E> handler,
            UniffiRustCallStatus status) {
        // If status.isError() holds, the handler lifts the error buffer into an exception. If the
        // status is neither error nor panic, the code is unknown and is reported with its number
        // through StatusText.withCode. A panic with a non-empty error_buf reports that text, and
        // one with len 0 reports the fixed "Rust panic" message.
        try {
            if (status.isError()) {
                throw (Throwable) handler.lift(status.error_buf);
            }
            if (!status.isPanic()) {
                throw new InternalException(StatusText.withCode(status.code, "Unknown rust call status: "));
            }
            if (status.error_buf.len > 0L) {
                throw new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf));
            }
            throw new InternalException("Rust panic");
        } catch (Throwable thrown) {
            // Each throw in the try block, InternalException included, lands here and is rethrown
            // through sneakyThrow, so a checked exception lifted by the handler escapes without
            // being declared. The Void return type is never actually returned.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs callback with the status pointer and tests the first byte afterwards. The callback's
     * result is cast to U only when that byte is zero; otherwise StringFormat.errorFrom builds the
     * exception that is thrown.
     */
    private static final <U> U uniffiRustCall(ValueFunction callback) {
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer status = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = status.get();
        Object result = callback.apply(callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw StringFormat.errorFrom(status, callStatus, errorHandler);
        }
        return (U) result;
    }

    /**
     * Same flow as uniffiRustCall, but a failure goes through takeFailure and
     * uniffiHandleCallError with the given handler. That call always throws, so ErrorLogger.fail
     * and the null return are never reached.
     */
    private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> handler,
            ValueFunction callback) {
        UniffiRustCallStatusBuffer status = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = status.get();
        Object result = callback.apply(callStatus);
        if (callStatus.getByte(0L) == 0) {
            return (U) result;
        }
        uniffiHandleCallError(handler, status.takeFailure(callStatus));
        ErrorLogger.fail();
        return null;
    }

    // Runs a callback on behalf of Rust; any failure is reported back as a panic status with its message.
    public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus status, ValueSupplier call,
            ValueFunction handleResult) {
        // Each of the three arguments is null-checked through getClass() before the callback runs.
        // On success the status is left untouched and call's value is passed to handleResult.
        status.getClass();
        call.getClass();
        handleResult.getClass();
        try {
            handleResult.apply(call.get());
            return;
        } catch (Throwable e) {
            String message;
            try {
                // If describing the throwable itself throws, the message falls back to an empty
                // string, so no throw from formatting can escape this method.
                message = ThrowableFormat.describe(e);
            } catch (Throwable e1) {
                message = "";
            }
            // Code 2 is the value of UNIFFI_CALLBACK_UNEXPECTED_ERROR. The message is lowered into
            // error_buf, so the native side receives both a failure code and its text.
            status.code = 2;
            status.error_buf = FfiConverterString.INSTANCE.lower(message);
            return;
        }
    }

    public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus status,
            ValueSupplier call, ValueFunction handleResult, ValueFunction lowerError) {
        // All four arguments are null-checked first. On success, call's value goes to
        // handleResult, just as in uniffiTraitInterfaceCall.
        status.getClass();
        call.getClass();
        handleResult.getClass();
        lowerError.getClass();
        try {
            handleResult.apply(call.get());
            return;
        } catch (Throwable e) {
            // Any throwable from call or handleResult is replaced by this
            // UnsupportedOperationException, and status is left unchanged.
            throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        }
    }

    // Runs the block and always destroys the resource afterwards, ignoring errors from destroy.
    public static final <T extends Disposable, R> R use(T disposable, ValueFunction block) {
        // block must be non-null, while disposable may be null, in which case the block still runs
        // and nothing is destroyed.
        block.getClass();
        try {
            return (R) block.apply(disposable);
        } finally {
            if (disposable != null) {
                try {
                    // Any throwable from destroy is swallowed, so the caller sees the block's
                    // result, or its own exception, never a failure from cleanup.
                    disposable.destroy();
                } catch (Throwable e) {}
            }
        }
    }

    /**
     * id must be non-null and open is lowered to a byte. The native call returns nothing, so the
     * status test is the only result.
     */
    public static final void useHub(String id, boolean open) {
        id.getClass();
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer status = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = status.get();
        UniffiLib.INSTANCE.uniffi_yo_fn_func_use_hub(
            FfiConverterString.INSTANCE.lower(id),
            FfiConverterBoolean.INSTANCE.lower(open),
            callStatus
        );
        // Unlike the product helpers, this method reads the status with an int offset. The failure
        // is turned into an exception by StringFormat.errorFrom with the null handler.
        if (callStatus.getByte(0) != 0) {
            throw StringFormat.errorFrom(status, callStatus, errorHandler);
        }
    }

    // -------------------------------------------------------------------------
    // Users.
    // -------------------------------------------------------------------------

    public static final String usernameCanonical(String name) {
        // name is null-checked, then the same FfiConverterString instance lowers it and lifts the
        // returned buffer.
        name.getClass();
        FfiConverterString string = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer status = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = status.get();
        RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_yo_fn_func_username_canonical(
            string.lower(name),
            callStatus
        );
        if (callStatus.getByte(0) != 0) {
            throw StringFormat.errorFrom(status, callStatus, errorHandler);
        }
        return string.lift(_retval);
    }

    /**
     * http and name are null-checked, but user is not, because it goes through the optional
     * byte-array converter. A failure takes the YoException route, which always throws, so the
     * null return after ErrorLogger.fail is never reached.
     */
    public static final YoNameCheck usernameCheck(HttpTransport http, String name, byte[] user) {
        http.getClass();
        name.getClass();
        FfiConverterTypeYoNameCheck fcv = FfiConverterTypeYoNameCheck.INSTANCE;
        YoException.ErrorHandler errorHandler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer status = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = status.get();
        RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_yo_fn_func_username_check(
            FfiConverterTypeHttpTransport.INSTANCE.lower(http),
            FfiConverterString.INSTANCE.lower(name),
            ((FfiConverterRustBuffer) FfiConverterOptionalByteArray.INSTANCE).lower((Object) user),
            callStatus
        );
        // The failure test comes first here and success falls through to the lift, the reverse
        // order of attestOpenChallenge, with the same outcome.
        if (callStatus.getByte(0) != 0) {
            uniffiHandleCallError(errorHandler, status.takeFailure(callStatus));
            ErrorLogger.fail();
            return null;
        }
        return (YoNameCheck) ((FfiConverterRustBuffer) fcv).lift(_retval);
    }

    /**
     * Needs a transport, so a failure takes the typed route through YoException.ErrorHandler. The
     * false return after ErrorLogger.fail is never reached because uniffiHandleCallError throws.
     */
    public static final boolean usernameFree(HttpTransport http, String name) {
        http.getClass();
        name.getClass();
        FfiConverterBoolean fcv = FfiConverterBoolean.INSTANCE;
        YoException.ErrorHandler errorHandler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer status = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = status.get();
        byte _retval = UniffiLib.INSTANCE.uniffi_yo_fn_func_username_free(
            FfiConverterTypeHttpTransport.INSTANCE.lower(http),
            FfiConverterString.INSTANCE.lower(name),
            callStatus
        );
        if (callStatus.getByte(0) != 0) {
            uniffiHandleCallError(errorHandler, status.takeFailure(callStatus));
            ErrorLogger.fail();
            return false;
        }
        return fcv.lift(_retval);
    }

    /**
     * Same shape as usernameCanonical: one required string lowered and one string lifted, with
     * failures going through StringFormat.errorFrom.
     */
    public static final String usernameSkeleton(String name) {
        name.getClass();
        FfiConverterString string = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer status = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = status.get();
        RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_yo_fn_func_username_skeleton(
            string.lower(name),
            callStatus
        );
        if (callStatus.getByte(0) != 0) {
            throw StringFormat.errorFrom(status, callStatus, errorHandler);
        }
        return string.lift(_retval);
    }

    /**
     * Only name is lowered. The native byte becomes a boolean, and no transport is involved, so
     * the null handler is used.
     */
    public static final boolean usernameValid(String name) {
        name.getClass();
        FfiConverterBoolean fcv = FfiConverterBoolean.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer status = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = status.get();
        byte _retval = UniffiLib.INSTANCE.uniffi_yo_fn_func_username_valid(
            FfiConverterString.INSTANCE.lower(name),
            callStatus
        );
        if (callStatus.getByte(0) != 0) {
            throw StringFormat.errorFrom(status, callStatus, errorHandler);
        }
        return fcv.lift(_retval);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so the throwable is rethrown as-is whatever its
        // checked type. The RuntimeException return type lets callers write throw sneakyThrow(x),
        // though the method never completes normally.
        throw (T) thrown;
    }
}
