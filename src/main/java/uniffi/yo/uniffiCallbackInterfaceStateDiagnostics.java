/*
 * Forwards failure reports from native code to a Java StateDiagnostics object identified by a long
 * handle. The single method callback lifts the message string and calls failure. Any throwable is
 * mapped to status code 2 with a string message. The vtable also carries release and clone
 * callbacks that manage entries in the handle map of FfiConverterTypeStateDiagnostics.
 */
package uniffi.yo;

import com.sun.jna.Pointer;

import unnamed.ns0;

public final class uniffiCallbackInterfaceStateDiagnostics {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceStateDiagnostics INSTANCE = new uniffiCallbackInterfaceStateDiagnostics();
    private static UniffiVTableCallbackInterfaceStateDiagnostics.UniffiByValue vtable;
    private uniffiCallbackInterfaceStateDiagnostics() {
    }
    static {
        // This table has three slots, in constructor order: release, clone, failure.
        vtable = new UniffiVTableCallbackInterfaceStateDiagnostics.UniffiByValue(
            uniffiFree.INSTANCE,
            uniffiClone.INSTANCE,
            failure.INSTANCE
        );
    }
    public final UniffiVTableCallbackInterfaceStateDiagnostics.UniffiByValue getVtable$app() {
        return vtable;
    }
    public final void register$app(UniffiLib lib) {
        // Uses whichever table is in the static field when it is called.
        lib.uniffi_yo_fn_init_callback_vtable_statediagnostics(vtable);
    }
    public final void setVtable$app(UniffiVTableCallbackInterfaceStateDiagnostics.UniffiByValue uniffiVTableCallbackInterfaceStateDiagnostics) {
        vtable = uniffiVTableCallbackInterfaceStateDiagnostics;
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();
        private uniffiFree() {
        }

        @Override
        public void callback(long handle) {
            // Removes the handle's entry once native code releases it.
            FfiConverterTypeStateDiagnostics.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();
        private uniffiClone() {
        }

        @Override
        public long callback(long handle) throws InternalException {
            // Returns the handle produced by the map's clone for this handle.
            return FfiConverterTypeStateDiagnostics.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class failure implements UniffiCallbackInterfaceStateDiagnosticsMethod0 {
        public static final int $stable = 0;
        public static final failure INSTANCE = new failure();
        private failure() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue message, Pointer outReturn, UniffiRustCallStatus uniffiStatus) {
            StateDiagnostics uniffiObj = (StateDiagnostics) FfiConverterTypeStateDiagnostics.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The message is lifted inside the try, so a bad buffer is reported through the
                // status rather than thrown.
                uniffiObj.failure(FfiConverterString.INSTANCE.lift(message));
            } catch (Throwable e) {
                String errorMessage;
                try {
                    errorMessage = ns0.q0(e);
                } catch (Throwable unused) {
                    errorMessage = "";
                }
                // An error raised while reporting a failure is itself returned as code 2 with a
                // string message.
                uniffiStatus.code = 2;
                uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
                return;
            }
        }
    }
}
