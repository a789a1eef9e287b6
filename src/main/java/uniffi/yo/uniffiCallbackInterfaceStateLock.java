/*
 * Routes native lock calls to a Java StateLock object identified by a long handle. Each of the
 * three method callbacks takes the object from the handle map of FfiConverterTypeStateLock, lifts
 * any arguments, calls the object and lowers any result. The lock callback is the only one that
 * separates typed YoException errors from all other throwables. The free and clone callbacks
 * manage handle entries, and the static vtable holds all five callbacks for registration.
 */
package uniffi.yo;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;

import unnamed.ns0;

public final class uniffiCallbackInterfaceStateLock {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceStateLock INSTANCE = new uniffiCallbackInterfaceStateLock();
    private static UniffiVTableCallbackInterfaceStateLock.UniffiByValue vtable;
    private uniffiCallbackInterfaceStateLock() {
    }
    static {
        // The five slots follow the constructor's order: release, clone, lock, held, unlock.
        vtable = new UniffiVTableCallbackInterfaceStateLock.UniffiByValue(
            uniffiFree.INSTANCE,
            uniffiClone.INSTANCE,
            lock.INSTANCE,
            held.INSTANCE,
            unlock.INSTANCE
        );
    }
    public final UniffiVTableCallbackInterfaceStateLock.UniffiByValue getVtable$app() {
        return vtable;
    }
    public final void register$app(UniffiLib lib) {
        lib.uniffi_yo_fn_init_callback_vtable_statelock(vtable);
    }
    public final void setVtable$app(UniffiVTableCallbackInterfaceStateLock.UniffiByValue uniffiVTableCallbackInterfaceStateLock) {
        // Changing the field does not re-register; call register$app afterwards if native code
        // must use the new table.
        vtable = uniffiVTableCallbackInterfaceStateLock;
    }

    public static final class lock implements UniffiCallbackInterfaceStateLockMethod0 {
        public static final int $stable = 0;
        public static final lock INSTANCE = new lock();
        private lock() {
        }

        @Override
        public void callback(long uniffiHandle, Pointer outReturn, UniffiRustCallStatus uniffiStatus) {
            StateLock uniffiObj = (StateLock) FfiConverterTypeStateLock.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                uniffiObj.lock();
            } catch (Throwable e) {
                // A YoException is serialized as a typed error with code 1, so native code
                // receives its structured contents. Every other throwable gets code 2 and only a
                // string message.
                if (e instanceof YoException) {
                    uniffiStatus.code = 1;
                    // The error buffer is produced by the YoError converter, not the string
                    // converter used in the other branch.
                    uniffiStatus.error_buf = ((FfiConverterRustBuffer) FfiConverterTypeYoError.INSTANCE).lower((Object) (YoException) e);
                    return;
                } else {
                    String errorMessage;
                    try {
                        errorMessage = ns0.q0(e);
                    } catch (Throwable unused) {
                        errorMessage = "";
                    }
                    // This is the same fallback used by held and unlock, which have no typed error
                    // branch.
                    uniffiStatus.code = 2;
                    uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
                    return;
                }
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
            // Drops the entry for a handle that native code has released.
            FfiConverterTypeStateLock.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();
        private uniffiClone() {
        }

        @Override
        public long callback(long handle) throws InternalException {
            // The declared InternalException is not caught here.
            return FfiConverterTypeStateLock.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class held implements UniffiCallbackInterfaceStateLockMethod1 {
        public static final int $stable = 0;
        public static final held INSTANCE = new held();
        private held() {
        }

        @Override
        public void callback(long uniffiHandle, ByteByReference outReturn, UniffiRustCallStatus uniffiStatus) {
            StateLock uniffiObj = (StateLock) FfiConverterTypeStateLock.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The result of held is lowered to a byte in outReturn. A YoException thrown here
                // is still reported as code 2 with a message, unlike in lock.
                Boolean uniffiResult = (Boolean) uniffiObj.held();
                outReturn.setValue(FfiConverterBoolean.INSTANCE.lower(uniffiResult));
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

    public static final class unlock implements UniffiCallbackInterfaceStateLockMethod2 {
        public static final int $stable = 0;
        public static final unlock INSTANCE = new unlock();
        private unlock() {
        }

        @Override
        public void callback(long uniffiHandle, byte graceful, Pointer outReturn, UniffiRustCallStatus uniffiStatus) {
            StateLock uniffiObj = (StateLock) FfiConverterTypeStateLock.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // graceful arrives as a native byte and is lifted to a boolean before unlock runs.
                // Since the lift is inside the try, a failing lift is reported through the status.
                uniffiObj.unlock(FfiConverterBoolean.INSTANCE.lift(graceful));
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
