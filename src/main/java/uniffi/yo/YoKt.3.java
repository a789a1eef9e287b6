package uniffi.yo;

import com.sun.jna.Pointer;

import java.util.List;

import unnamed.CallStatusErrors;
import unnamed.c75;
import unnamed.g75;

/**
 * Every function here follows the same order: lower each argument, call the native function with
 * the status pointer last, test the status, and only then lift the result. Lifting before the
 * status test would read a result that the native side did not fill in on failure.
 */
public final class YoKt {
    /**
     * The product checks for a security-key status.
     */
    public static final List<ProductCheck> productKeyChecks(SecurityStatus status) {
        // The status slot comes from the shared buffer instance. It is read at byte 0 right after
        // the native call and before anything else uses the buffer, so keep that check adjacent to
        // the call.
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        // The status is lowered through the optional converter, so a null status is passed on as
        // absent and is not rejected here.
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_key_checks(FfiConverterOptionalTypeSecurityStatus.INSTANCE.lower(status), callStatus);
        // A nonzero first byte of the call status means the native call failed. The result is then
        // never lifted, and the failure is raised as an exception instead.
        if (callStatus.getByte(0L) != 0) {
            // These functions declare no typed error, so they pass
            // UniffiNullRustCallStatusErrorHandler. Any failure status becomes an exception from
            // CallStatusErrors.toException rather than a domain error value.
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        // This cast is unchecked. The element type is not verified at run time, so a wrong
        // converter would only fail later, when an element is used.
        return (List<ProductCheck>) FfiConverterSequenceTypeProductCheck.INSTANCE.lift(result);
    }

    /**
     * The last-activity summary for a conversation.
     */
    public static final ProductLastActivity productLastActivity(Long openedAt, Long readAt, long secs, ProductLanguage language) {
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        // openedAt and readAt are boxed and optional, so null means absent. secs is a primitive
        // and is always passed.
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
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        // display may be null and is sent as an absent optional string. kind and language are
        // always required.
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
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        // kinds is lowered as a sequence, so it may be empty. sender is a required string, while
        // display may be null.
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
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        // peerNameText is required here, whereas productNotificationThread accepts null for it.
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
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        // The two lists are lowered as independent sequences. Nothing on this side checks that
        // their lengths match.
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
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        // peerNameText goes through the optional string converter, so null is allowed here.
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
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        // The native value is an unsigned 32-bit integer carried in a Java int.
        int result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_photo_long_side(callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        // The lifted value keeps the raw 32 bits. A native value above 2147483647 shows up
        // negative in Java, for example 3000000000 reads as -1294967296.
        return FfiConverterUInt.INSTANCE.lift_OGnWXxg(result);
    }

    /**
     * Map a typed failure to its problem.
     */
    public static final ProductProblem productProblemOf(YoException error) {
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
    public static final ProductProblem productProblemOfStatus_ffyZV3s(g75 status) {
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        // The status is lowered as an optional unsigned 16-bit value, so null reaches the native
        // side as absent.
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_problem_of_status(FfiConverterOptionalUShort.INSTANCE.lower(status), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        // The result is lifted through the optional converter, so this method can return null when
        // the status carries no problem. Callers must handle that case.
        return (ProductProblem) FfiConverterOptionalTypeProductProblem.INSTANCE.lift(result);
    }

    /**
     * Whether this problem is a passing one.
     */
    public static final boolean productProblemPassing(ProductProblem problem) {
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        // The native side returns the boolean as a byte. FfiConverterBoolean turns it back into a
        // Java boolean.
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
        // A single converter instance handles all six arguments and the result. The argument order
        // south, north, west, east, basePadZoom, latitude must match the native signature exactly.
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
    public static final ProductCheck productServerCheck_FrkygD8(Boolean cannotRead, c75 held) {
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        // cannotRead is a boxed Boolean and held is lowered through the optional unsigned 32-bit
        // converter, so either one may be absent.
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
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        // count is a Java int lowered as an unsigned 32-bit value. A negative count reaches the
        // native side as a large positive number, for example -1 becomes 4294967295.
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
        // One converter instance lowers all four flags and lifts the result. The flag order must
        // match the native signature.
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = buffer.get();
        byte result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_share_can_send(converter.lower(hasLists), converter.lower(hasRecipients), converter.lower(pickedLists), converter.lower(pickedRecipients), callStatus);
        if (callStatus.getByte(0L) != 0) {
            throw CallStatusErrors.toException(buffer, callStatus, UniffiNullRustCallStatusErrorHandler.INSTANCE);
        }
        return converter.lift(result);
    }

}
