/*
 * Exposes a Java StateAccess implementation to native code through a vtable of JNA callbacks keyed
 * by long handles. The begin and end callbacks fetch the object from the handle map of
 * FfiConverterTypeStateAccess and call it. Any throwable becomes status code 2 with a string
 * message. The free and clone callbacks manage the handle entries that the two method callbacks
 * depend on.
 */
package uniffi.yo;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;

import unnamed.ns0;

public final class uniffiCallbackInterfaceStateAccess {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceStateAccess INSTANCE = new uniffiCallbackInterfaceStateAccess();
    private static UniffiVTableCallbackInterfaceStateAccess.UniffiByValue vtable;
    private uniffiCallbackInterfaceStateAccess() {
    }
    static {
        // The order is fixed by the constructor: release, clone, begin, end.
        vtable = new UniffiVTableCallbackInterfaceStateAccess.UniffiByValue(
            uniffiFree.INSTANCE,
            uniffiClone.INSTANCE,
            begin.INSTANCE,
            end.INSTANCE
        );
    }
    public final UniffiVTableCallbackInterfaceStateAccess.UniffiByValue getVtable$app() {
        return vtable;
    }
    public final void register$app(UniffiLib lib) {
        lib.uniffi_yo_fn_init_callback_vtable_stateaccess(vtable);
    }
    /**
     * Only the Java field changes; register$app must run afterwards for the library to receive the
     * new table.
     */
    public final void setVtable$app(UniffiVTableCallbackInterfaceStateAccess.UniffiByValue uniffiVTableCallbackInterfaceStateAccess) {
        vtable = uniffiVTableCallbackInterfaceStateAccess;
    }

    public static final class begin implements UniffiCallbackInterfaceStateAccessMethod0 {
        public static final int $stable = 0;
        public static final begin INSTANCE = new begin();
        private begin() {
        }

        @Override
        public void callback(long uniffiHandle, ByteByReference outReturn, UniffiRustCallStatus uniffiStatus) {
            StateAccess uniffiObj = (StateAccess) FfiConverterTypeStateAccess.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The Boolean is lowered to a byte and written through outReturn only after begin
                // returns normally.
                Boolean uniffiResult = (Boolean) uniffiObj.begin();
                outReturn.setValue(FfiConverterBoolean.INSTANCE.lower(uniffiResult));
            } catch (Throwable e) {
                String errorMessage;
                try {
                    // A failure while building the message falls back to an empty string, so a
                    // second error is never thrown back into native code.
                    errorMessage = ns0.q0(e);
                } catch (Throwable unused) {
                    errorMessage = "";
                }
                // Only code 2 is used here, so callers cannot tell a typed error from an
                // unexpected one.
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
            // Drops the entry for a handle that native code has released; later lookups of that
            // handle go through the same map.
            FfiConverterTypeStateAccess.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();
        private uniffiClone() {
        }

        @Override
        public long callback(long handle) throws InternalException {
            // The declared InternalException is not caught here; it propagates to the caller.
            return FfiConverterTypeStateAccess.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class end implements UniffiCallbackInterfaceStateAccessMethod1 {
        public static final int $stable = 0;
        public static final end INSTANCE = new end();
        private end() {
        }

        @Override
        public void callback(long uniffiHandle, Pointer outReturn, UniffiRustCallStatus uniffiStatus) {
            StateAccess uniffiObj = (StateAccess) FfiConverterTypeStateAccess.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // end returns nothing, so outReturn is never written; only the status changes, and
                // only on failure.
                uniffiObj.end();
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
