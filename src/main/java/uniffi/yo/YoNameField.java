/*
 * Wraps a handle to a native Rust object reached through JNA and forwards each method to one
 * native function, lowering arguments and lifting results with converter singletons. A call
 * counter starting at 1 governs lifetime: each method raises it, clones the handle, makes the
 * call, checks the first status byte and drops the counter again in a finally, while destroy or
 * close drops the initial 1 once. Whichever step brings the counter to 0 runs the cleanable, whose
 * UniffiCleanAction frees the native object; the handle constructor registers that action with the
 * shared cleaner. Calls after that reach Check2.fail instead.
 */
package uniffi.yo;

import com.sun.jna.Pointer;

import java.lang.ref.Reference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ActionFunction;
import unnamed.Check2;
import unnamed.ConstructorMarker;
import unnamed.InternalCallError;
import unnamed.ListArgs;
import unnamed.StringFormat;

public class YoNameField implements Disposable, AutoCloseable, YoNameFieldInterface {

    public static final YoNameField.Companion Companion = new YoNameField.Companion(null);
    public static final int STABLE = 8;

    /**
     * Null only for objects built with NoHandle; every clean path checks for null before calling
     * it.
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Flips once, so only the first destroy() or close() gives up the initial count; without it a
     * second call would drop a count that an in-flight call still holds.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the owner's reference; each running method adds 1 for its duration, and 0
     * means the native object has been or is being freed, after which no call can start.
     */
    private final AtomicLong callCounter = new AtomicLong(1);
    /**
     * 0 marks a NoHandle object; uniffiCloneHandle and UniffiCleanAction both treat 0 as having
     * nothing native behind it.
     */
    private final long handle;

    /**
     * Creates an object without a Rust handle. It has no cleanable, and cloning its handle throws.
     *
     * @param handle Marker that selects this constructor.
     */
    public YoNameField(NoHandle handle) {
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Returns the raw Rust handle, or {@code 0} for an object made without one.
     */
    public final long getHandle() {
        return handle;
    }

    /**
     * Wraps a raw Rust handle and registers it to be freed once this object is cleaned.
     *
     * @param withHandle Marker that selects this constructor.
     * @param handle     The raw Rust handle.
     */
    public YoNameField(UniffiWithHandle withHandle, long handle) {
        this.handle = handle;
        // The clean action holds only the long handle, never this wrapper, so registering it does
        // not by itself keep the wrapper reachable.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Creates a new native object from the transport and takes ownership of its handle.
     */
    public YoNameField(HttpTransport http) {
        // newHandle is static because a this(...) call must come first in a constructor; if
        // creation fails it throws before any cleanable is registered.
        this(UniffiWithHandle.INSTANCE, newHandle(http));
    }

    // Creates the Rust object before the handle constructor runs.
    private static long newHandle(HttpTransport http) {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        // The transport is lowered for the call, and the native side writes its outcome into the
        // status memory taken from UniffiRustCallStatusBuffer.
        long pointer = UniffiLib.INSTANCE.uniffi_yo_fn_constructor_yonamefield_new(FfiConverterTypeHttpTransport.INSTANCE.lower(http), status);
        // A nonzero first status byte means the call failed; the returned handle is then not used
        // and the status is turned into an exception.
        if (status.getByte(0L) != 0) {
            throw StringFormat.callStatusException(buffer, status, handler);
        }
        return pointer;
    }

    /**
     * Same as {@link #destroy()}.
     */
    @Override
    public synchronized void close() {
        // synchronized serializes close() calls on this object, while destroy() is guarded by its
        // own compare-and-set, so calling it directly gives the same once-only result.
        destroy();
    }

    /**
     * Marks this object as destroyed and drops the initial call count. Once no calls are in flight, the Rust
     * object is freed. Further calls have no effect.
     */
    @Override
    public void destroy() {
        if (wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                // cleanable is null for NoHandle objects, so destroying one frees nothing.
                if (cleanable != null) cleanable.clean();
            }
        }
    }

    /**
     * Asks Rust for a new handle to the same object, to be passed into a call.
     */
    public final long uniffiCloneHandle() {
        // A NoHandle object has no native object to clone, so this fails before any native call.
        if (handle == 0L) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
        }

        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        // Each method passes this fresh handle, not the stored one, to its native call.
        long cloned = UniffiLib.INSTANCE.uniffi_yo_fn_clone_yonamefield(handle, status);
        // Keeps this wrapper reachable until the native clone returns, so the cleaner cannot free
        // the stored handle while the clone is reading it.
        Reference.reachabilityFence(this);
        if (status.getByte(0L) != 0) {
            throw StringFormat.callStatusException(buffer, status, handler);
        }
        return cloned;
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return cleanable;
    }

    /**
     * Reports only whether destroy() has run; calls already in flight may still be holding the
     * native object alive.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    @Override
    public byte[] startDeviceCheck() {
        FfiConverterOptionalByteArray converter = FfiConverterOptionalByteArray.INSTANCE;
        // Retry loop: read the counter, then try to raise it by one with compare-and-set; e.g. an
        // idle live object goes 1 to 2 for the call and back to 1 afterwards, while a destroy()
        // during the call takes it 2 to 1 and this call's finally then takes it to 0 and frees.
        while (true) {
            long count = callCounter.get();
            // 0 means destroyed and freed, so no new call may start.
            if (count == 0L) {
                break;
            }
            // Long.MAX_VALUE is the ceiling; adding 1 would wrap to a negative count.
            if (count == Long.MAX_VALUE) {
                Check2.fail(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            // Fails if another thread changed the counter since the read; the loop then rereads
            // and tries again.
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    // The clone runs only after the count is raised, so the stored handle cannot
                    // be freed between the check and the clone.
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
                    Pointer status = buffer.get();
                    value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yonamefield_start_device_check(clonedHandle, status);
                    if (status.getByte(0L) != 0) {
                        // The handler is given the failure taken from the status; if it returns
                        // instead of throwing, InternalCallError is thrown so no result is lifted.
                        YoKt.uniffiHandleCallError(handler, buffer.takeFailure(status));
                        throw new InternalCallError(0);
                    }
                } finally {
                    // Runs on success and on any exception, keeping raises and drops paired; if
                    // destroy() ran during the call, this drop reaches 0 and frees the native
                    // object here.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                // Lifting reads only the returned buffer, not the handle, so it can run after the
                // count has been dropped.
                return (byte[]) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        // Reached only when the counter was read as 0.
        Check2.fail(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    @Override
    public void deviceDone_0ky7B_Q(byte bits, byte[] token) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Check2.fail(getClass().getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
                    Pointer status = buffer.get();
                    // Both arguments are lowered inside the try, after the count is raised, so a
                    // converter exception still drops the count in the finally.
                    UniffiLib.INSTANCE.uniffi_yo_fn_method_yonamefield_device_done(clonedHandle,
                            FfiConverterUByte.INSTANCE.lower_7apg3OU(bits),
                            ((FfiConverterRustBuffer) FfiConverterOptionalByteArray.INSTANCE).lower((Object) token),
                            status);
                    if (status.getByte(0L) != 0) {
                        YoKt.uniffiHandleCallError(handler, buffer.takeFailure(status));
                        throw new InternalCallError(0);
                    }
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        // Reached only after the counter was seen at 0; the method then returns without a native
        // call.
        Check2.fail(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    @Override
    public ListArgs deviceMs_6VbMDqA() {
        FfiConverterOptionalULong converter = FfiConverterOptionalULong.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Check2.fail(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
                    Pointer status = buffer.get();
                    value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yonamefield_device_ms(clonedHandle, status);
                    if (status.getByte(0L) != 0) {
                        YoKt.uniffiHandleCallError(handler, buffer.takeFailure(status));
                        throw new InternalCallError(0);
                    }
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return (ListArgs) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        Check2.fail(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    @Override
    public YoSignUp signUp() {
        FfiConverterTypeYoSignUp converter = FfiConverterTypeYoSignUp.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Check2.fail(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
                    Pointer status = buffer.get();
                    value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yonamefield_sign_up(clonedHandle, status);
                    if (status.getByte(0L) != 0) {
                        YoKt.uniffiHandleCallError(handler, buffer.takeFailure(status));
                        throw new InternalCallError(0);
                    }
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return (YoSignUp) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        Check2.fail(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    @Override
    public YoNameState state() {
        FfiConverterTypeYoNameState converter = FfiConverterTypeYoNameState.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Check2.fail(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
                    Pointer status = buffer.get();
                    value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yonamefield_state(clonedHandle, status);
                    if (status.getByte(0L) != 0) {
                        YoKt.uniffiHandleCallError(handler, buffer.takeFailure(status));
                        throw new InternalCallError(0);
                    }
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return (YoNameState) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        Check2.fail(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    @Override
    public ListArgs typed_woJcscw(String text, boolean alone) {
        FfiConverterOptionalULong converter = FfiConverterOptionalULong.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Check2.fail(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
                    Pointer status = buffer.get();
                    value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yonamefield_typed(clonedHandle,
                            FfiConverterString.INSTANCE.lower(text), FfiConverterBoolean.INSTANCE.lower(alone), status);
                    if (status.getByte(0L) != 0) {
                        YoKt.uniffiHandleCallError(handler, buffer.takeFailure(status));
                        throw new InternalCallError(0);
                    }
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return (ListArgs) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        Check2.fail(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    @Override
    public YoNameState check_VKZWuLQ(long now) {
        FfiConverterTypeYoNameState converter = FfiConverterTypeYoNameState.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Check2.fail(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
                    Pointer status = buffer.get();
                    value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yonamefield_check(clonedHandle,
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(now), status);
                    if (status.getByte(0L) != 0) {
                        YoKt.uniffiHandleCallError(handler, buffer.takeFailure(status));
                        throw new InternalCallError(0);
                    }
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return (YoNameState) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        Check2.fail(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    @Override
    public YoAttest attestation() {
        FfiConverterOptionalTypeYoAttest converter = FfiConverterOptionalTypeYoAttest.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Check2.fail(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
                    Pointer status = buffer.get();
                    value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yonamefield_attestation(clonedHandle, status);
                    if (status.getByte(0L) != 0) {
                        YoKt.uniffiHandleCallError(handler, buffer.takeFailure(status));
                        throw new InternalCallError(0);
                    }
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return (YoAttest) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        Check2.fail(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    /**
     * Runs block with a freshly cloned handle under the same counter protocol the generated
     * methods use, and returns block's result cast to R.
     */
    public final <R> R callWithHandle$app(ActionFunction block) {
        while (true) {
            long count = this.callCounter.get();
            // If the object is already destroyed, don't allow any more calls.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                // Fail rather than let the counter wrap around.
                Check2.fail(this.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                try {
                    // The cast to R is unchecked, so a wrong R fails only where the caller uses
                    // the result; the clone happens inside the try, so a failed clone still drops
                    // the count.
                    return (R) block.apply(this.uniffiCloneHandle());
                } finally {
                    // This decrement always matches the increment we performed above.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
            }
        }
        Check2.fail(this.getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    public static final class Companion {
        /**
         * The marker constructor only delegates to the private one; the static field at the top of
         * the class passes null for the marker.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Frees the native object for one handle; it is invoked through cleanable.clean() when the
     * counter reaches 0, or by the cleaner it was registered with.
     */
    private static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            if (this.handle == 0L) {
                // Objects made without a handle have nothing to free.
                return;
            }

            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
            Pointer status = buffer.get();
            // A failing free throws from run(), wherever clean() was called from.
            UniffiLib.INSTANCE.uniffi_yo_fn_free_yonamefield(this.handle, status);
            if (status.getByte(0L) != 0) {
                throw StringFormat.callStatusException(buffer, status, handler);
            }
        }
    }
}
