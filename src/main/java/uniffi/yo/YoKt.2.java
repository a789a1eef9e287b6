package uniffi.yo;

import com.sun.jna.Pointer;

import java.util.List;

import unnamed.CallFailures;
import unnamed.Unreachable;
import unnamed.UnsignedInt;

/**
 * Static entry points into the native yo library. Every wrapper follows the same order: null-check
 * the reference arguments, lower each argument, make one native call with the status pointer as
 * the last argument, test byte 0 of the status, and only then lift the result. Lifting before the
 * status check would decode the return value of a failed call.
 */
public final class YoKt {

    // A non-zero first byte of the call status marks a failed Rust call.
    public static final YoOpenedBackup openBackup(HttpTransport transport, byte[] bs, YoDoor door, List<byte[]> list) {
        // getClass() acts as a null check. A null transport, door or list throws
        // NullPointerException before anything is lowered or sent to native code. bs is not
        // checked because it is lowered through the optional byte-array converter.
        transport.getClass();
        door.getClass();
        list.getClass();
        FfiConverterOptionalTypeYoOpenedBackup backup = FfiConverterOptionalTypeYoOpenedBackup.INSTANCE;
        YoException.ErrorHandler handler = YoException.ErrorHandler;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        // The native call writes its outcome into the memory behind this pointer. Byte 0 is read
        // right after the call returns.
        Pointer pointer = buffer.get();
        // Java evaluates arguments left to right, so every argument is lowered before the native
        // call starts.
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_yo_fn_func_open_backup(FfiConverterTypeHttpTransport.INSTANCE.lower(transport),
                ((FfiConverterRustBuffer) FfiConverterOptionalByteArray.INSTANCE).lower((Object) bs),
                ((FfiConverterRustBuffer) FfiConverterTypeYoDoor.INSTANCE).lower((Object) door),
                ((FfiConverterRustBuffer) FfiConverterSequenceByteArray.INSTANCE).lower((Object) list), pointer);
        // Unlike the other wrappers, this one tests for success first. The result is lifted only
        // when the status byte is zero.
        if (pointer.getByte(0L) == 0) {
            return (YoOpenedBackup) ((FfiConverterRustBuffer) backup).lift(value);
        }
        // Failures here go through YoException.ErrorHandler, not the null handler the other
        // wrappers use.
        uniffiHandleCallError(handler, buffer.takeFailure(pointer));
        // This line and the return below run only if the error handling above returns normally.
        // The null return is there because Java needs a return on every path.
        Unreachable.fail();
        return null;
    }

    /**
     * s and list are null-checked before lowering, so a null fails here in Java rather than inside
     * a converter. z and z1 are primitives and need no check.
     */
    public static final String productActivityNames(String s, List<String> list, boolean z, boolean z1) {
        s.getClass();
        list.getClass();
        FfiConverterString string = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer pointer = buffer.get();
        UniffiLib lib = UniffiLib.INSTANCE;
        RustBuffer.ByValue value = string.lower(s);
        RustBuffer.ByValue value1 = ((FfiConverterRustBuffer) FfiConverterSequenceString.INSTANCE).lower((Object) list);
        FfiConverterBoolean fcb = FfiConverterBoolean.INSTANCE;
        RustBuffer.ByValue value2 = lib.uniffi_yo_fn_func_product_activity_names(value, value1, fcb.lower(z),
                fcb.lower(z1), pointer);
        // The status is checked before value2 is lifted, so a failed call's return buffer is never
        // decoded as a string.
        if (pointer.getByte(0L) != 0) {
            throw CallFailures.fromStatus(buffer, pointer, handler);
        }
        return string.lift(value2);
    }

    /**
     * The native argument types run byte, long, long, byte, byte. Swapping l with l1, or any two
     * of the booleans, still compiles, so the order must match the native signature.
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
     * Only kind and language are null-checked. s and s1 go through FfiConverterOptionalString, not
     * FfiConverterString.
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
        return (List) ((FfiConverterRustBuffer) string).lift(value);
    }

    /**
     * The list travels as one sequence buffer. The result is lifted back through the same sequence
     * converter.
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
     * The native function returns a primitive double here, not a RustBuffer. The status check
     * still comes before the value is lifted.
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
     * The result is lifted through the optional converter for ProductContactMark, not a plain type
     * converter.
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
     * c is not null-checked and is lowered through FfiConverterOptionalUInt. i is a plain Java
     * int, but it is lowered through the unsigned converter, not a signed one.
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
     * There are no inputs, so the native call takes only the status pointer.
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
     * There are no inputs, so the native call takes only the status pointer.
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
     * Only language is null-checked. s goes through the optional string converter.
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
     * All five doubles are passed by position. Swapping any two still compiles, so their order
     * must follow the native signature.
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
     * status and c are lowered through optional converters and are not null-checked. i takes the
     * same unsigned path as in productContactsCheck_mQV8M7U.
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
     * The four booleans are passed by position, and swapping two of them still compiles. The
     * native result is a single byte, which is turned back into a boolean only after the status
     * shows success.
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
}
