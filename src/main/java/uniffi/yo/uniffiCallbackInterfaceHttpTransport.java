/*
 * Lets native code call a Java HttpTransport that it knows only by a long handle. Each callback
 * looks the object up in the handle map of FfiConverterTypeHttpTransport, converts the native
 * arguments to Java values and calls the object. It then writes either a lowered result or an
 * error message into the call status. The static vtable groups the release, clone and two method
 * callbacks, and register$app hands it to the native library.
 */
package uniffi.yo;

import com.sun.jna.Pointer;

import java.util.List;

import unnamed.ns0;

public final class uniffiCallbackInterfaceHttpTransport {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceHttpTransport INSTANCE = new uniffiCallbackInterfaceHttpTransport();
    /**
     * Kept in a static field so the struct, and the callback singletons it points to, stay
     * reachable while this class is loaded.
     */
    private static UniffiVTableCallbackInterfaceHttpTransport.UniffiByValue vtable;
    private uniffiCallbackInterfaceHttpTransport() {
    }
    static {
        // The entries follow the vtable constructor's parameter order: release, clone, request,
        // opened. Moving an instance would wire it to another slot.
        vtable = new UniffiVTableCallbackInterfaceHttpTransport.UniffiByValue(
            uniffiFree.INSTANCE,
            uniffiClone.INSTANCE,
            request.INSTANCE,
            opened.INSTANCE
        );
    }
    public final UniffiVTableCallbackInterfaceHttpTransport.UniffiByValue getVtable$app() {
        return vtable;
    }
    /**
     * Sends the vtable that is current at call time, so a table set through setVtable$app reaches
     * the library only if it is set before this call.
     */
    public final void register$app(UniffiLib lib) {
        lib.uniffi_yo_fn_init_callback_vtable_httptransport(vtable);
    }
    public final void setVtable$app(UniffiVTableCallbackInterfaceHttpTransport.UniffiByValue uniffiVTableCallbackInterfaceHttpTransport) {
        vtable = uniffiVTableCallbackInterfaceHttpTransport;
    }

    public static final class opened implements UniffiCallbackInterfaceHttpTransportMethod1 {
        public static final int $stable = 0;
        public static final opened INSTANCE = new opened();
        private opened() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue method, RustBuffer.ByValue url, short status, Pointer outReturn, UniffiRustCallStatus uniffiStatus) {
            HttpTransport uniffiObj = (HttpTransport) FfiConverterTypeHttpTransport.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // Both strings are lifted from Rust buffers and the status short through
                // lift_BwKQO78_2. Nothing is written to outReturn.
                uniffiObj.opened_3IiRHeE(FfiConverterString.INSTANCE.lift(method), FfiConverterString.INSTANCE.lift(url), FfiConverterUShort.INSTANCE.lift_BwKQO78_2(status));
            } catch (Throwable e) {
                String errorMessage;
                try {
                    // If building the message from the throwable fails as well, an empty string is
                    // sent, so the status is still set.
                    errorMessage = ns0.q0(e);
                } catch (Throwable unused) {
                    errorMessage = "";
                }
                uniffiStatus.code = 2;
                uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
                return;
            }
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();
        private uniffiFree() {
        }

        @Override
        public void callback(long handle) {
            // Runs when native code drops a handle; the handle's map entry is removed.
            FfiConverterTypeHttpTransport.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();
        private uniffiClone() {
        }

        @Override
        public long callback(long handle) throws InternalException {
            return FfiConverterTypeHttpTransport.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class request implements UniffiCallbackInterfaceHttpTransportMethod0 {
        public static final int $stable = 0;
        public static final request INSTANCE = new request();
        private request() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue method, RustBuffer.ByValue url, RustBuffer.ByValue headers, RustBuffer.ByValue body, RustBuffer outReturn, UniffiRustCallStatus uniffiStatus) {
            HttpTransport uniffiObj = (HttpTransport) FfiConverterTypeHttpTransport.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // All four arguments are lifted inside the try, so a malformed buffer is reported
                // through the status just like an exception thrown by request.
                HttpResult uniffiResult = (HttpResult) uniffiObj.request(FfiConverterString.INSTANCE.lift(method), FfiConverterString.INSTANCE.lift(url), (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeHeader.INSTANCE).lift(headers), (byte[]) ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lift(body));
                // The result is written to outReturn only on success; on failure the status
                // carries the error instead.
                outReturn.setValue$app(((FfiConverterRustBuffer) FfiConverterTypeHttpResult.INSTANCE).lower((Object) uniffiResult));
            } catch (Throwable e) {
                String errorMessage;
                try {
                    errorMessage = ns0.q0(e);
                } catch (Throwable unused) {
                    errorMessage = "";
                }
                uniffiStatus.code = 2;
                uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
                return;
            }
        }
    }
}
