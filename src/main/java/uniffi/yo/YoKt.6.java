package uniffi.yo;

import com.sun.jna.Pointer;
import unnamed.ErrorLogger;
import unnamed.StatusText;
import unnamed.StringFormat;
import unnamed.ThrowableFormat;
import unnamed.ValueFunction;
import unnamed.ValueSupplier;

public final class YoKt {

    static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib lib) {
        // The native library must report contract version 33, the version these bindings expect;
        // any other value aborts, because the call layouts may differ.
        if (33 == lib.ffi_yo_uniffi_contract_version()) {
            return;
        }
        ErrorLogger.failWith("UniFFI contract version mismatch: try cleaning and rebuilding your project");
    }

    public static final void uniffiEnsureInitialized() {
        // The integrity-checking library is initialized before the main library.
        IntegrityCheckingUniffiLib.INSTANCE.ensureInitialized$app();
        UniffiLib.INSTANCE.ensureInitialized$app();
    }

    public static final <E extends Exception> Void uniffiHandleCallError(UniffiRustCallStatusErrorHandler<E> handler,
            UniffiRustCallStatus status) {
        try {
            // Order matters: a typed error is lifted first, then any code that is not a panic is
            // reported as unknown, and only then is a panic message used.
            if (status.isError()) {
                throw (Throwable) handler.lift(status.error_buf);
            }
            if (!status.isPanic()) {
                throw new InternalException(StatusText.withCode(status.code, "Unknown rust call status: "));
            }
            // A panic may come with an empty buffer; "Rust panic" is the fallback text.
            if (status.error_buf.len > 0L) {
                throw new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf));
            }
            throw new InternalException("Rust panic");
        } catch (Throwable thrown) {
            // Rethrows checked exceptions lifted by the handler without declaring them, so callers
            // see the typed error.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs a native call that declares no error type, so any failure is thrown as an exception
     * built from the status.
     */
    private static final <U> U uniffiRustCall(ValueFunction callback) {
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer status = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = status.get();
        Object result = callback.apply(callStatus);
        // A non-zero first byte of the status means the call failed; with the null handler, every
        // failure becomes the exception built by errorFrom.
        if (callStatus.getByte(0L) != 0) {
            throw StringFormat.errorFrom(status, callStatus, errorHandler);
        }
        return (U) result;
    }

    private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> handler,
            ValueFunction callback) {
        UniffiRustCallStatusBuffer status = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = status.get();
        Object result = callback.apply(callStatus);
        if (callStatus.getByte(0L) == 0) {
            return (U) result;
        }
        // uniffiHandleCallError always throws, so the two lines after it are never reached; they
        // exist only to satisfy the return type.
        uniffiHandleCallError(handler, status.takeFailure(callStatus));
        ErrorLogger.fail();
        return null;
    }

    // Runs a callback on behalf of Rust; any failure is reported back as a panic status with its message.
    public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus status, ValueSupplier call,
            ValueFunction handleResult) {
        status.getClass();
        call.getClass();
        handleResult.getClass();
        try {
            handleResult.apply(call.get());
            return;
        } catch (Throwable e) {
            String message;
            try {
                message = ThrowableFormat.describe(e);
            } catch (Throwable e1) {
                // If describing the throwable itself throws, an empty message is still sent so the
                // failure reaches Rust.
                message = "";
            }
            status.code = 2;
            status.error_buf = FfiConverterString.INSTANCE.lower(message);
            return;
        }
    }

    public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus status,
            ValueSupplier call, ValueFunction handleResult, ValueFunction lowerError) {
        status.getClass();
        call.getClass();
        handleResult.getClass();
        lowerError.getClass();
        try {
            handleResult.apply(call.get());
            return;
        } catch (Throwable e) {
            throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        }
    }

    // Runs the block and always destroys the resource afterwards, ignoring errors from destroy.
    public static final <T extends Disposable, R> R use(T disposable, ValueFunction block) {
        block.getClass();
        try {
            return (R) block.apply(disposable);
        } finally {
            // A null resource is allowed; the block still runs and nothing is destroyed.
            if (disposable != null) {
                try {
                    disposable.destroy();
                } catch (Throwable e) {}
            }
        }
    }

    public static final void useHub(String id, boolean open) {
        // Fails fast with NullPointerException on a null id, before anything is passed to native
        // code.
        id.getClass();
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer status = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer callStatus = status.get();
        UniffiLib.INSTANCE.uniffi_yo_fn_func_use_hub(
            FfiConverterString.INSTANCE.lower(id),
            FfiConverterBoolean.INSTANCE.lower(open),
            callStatus
        );
        if (callStatus.getByte(0) != 0) {
            throw StringFormat.errorFrom(status, callStatus, errorHandler);
        }
    }

    // -------------------------------------------------------------------------
    // Users.
    // -------------------------------------------------------------------------

    public static final String usernameCanonical(String name) {
        // Throws NullPointerException on a null name before the native call.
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
     * The YoException handler lifts errors reported by Rust into YoException; user may be null.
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
        if (callStatus.getByte(0) != 0) {
            uniffiHandleCallError(errorHandler, status.takeFailure(callStatus));
            // Never reached, because uniffiHandleCallError always throws.
            ErrorLogger.fail();
            return null;
        }
        return (YoNameCheck) ((FfiConverterRustBuffer) fcv).lift(_retval);
    }

    /**
     * Errors reported by Rust are thrown as YoException instead of returning false.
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
     * Errors are thrown as the exception built by errorFrom, never returned as false.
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
        throw (T) thrown;
    }
}
