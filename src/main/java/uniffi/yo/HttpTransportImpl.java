/*
 * Wraps a native HTTP transport, reached through a long handle, and forwards opened_3IiRHeE and
 * request to native UniffiLib functions. Each call raises the shared callCounter, clones the
 * handle, checks the status byte the native call writes, and lowers the counter again in a finally
 * block. The counter starts at 1 for the object's own share, and destroy or close gives up that
 * share once. The decrement that reaches zero runs the cleanable registered with
 * UniffiCleanAction, which frees the native handle.
 */
package uniffi.yo;

import com.sun.jna.Pointer;

import java.lang.ref.Reference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ActionFunction;
import unnamed.Check2;
import unnamed.DefaultMarker;
import unnamed.RustCallException;
import unnamed.StringFormat;

public class HttpTransportImpl implements Disposable, AutoCloseable, HttpTransport {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Holds one share for the object itself plus one for each call in progress; at zero no new
     * call may start.
     */
    private final AtomicLong callCounter;
    private final long handle;
    /**
     * Lets destroy give up the object's own share of callCounter at most once, however often
     * destroy or close is called.
     */
    private final AtomicBoolean wasDestroyed;

    /**
     * Being static and holding only the handle value, this action keeps no reference back to the
     * wrapper.
     */
    private static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            long handle = this.handle;
            // A zero handle marks a NoHandle object, which has nothing to free.
            if (handle != 0) {
                UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatusBuffer uniffiRustCallStatusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
                Pointer uniffiRustCallStatus = uniffiRustCallStatusBuffer.get();
                UniffiLib.INSTANCE.uniffi_yo_fn_free_httptransport(handle, uniffiRustCallStatus);
                // A nonzero first status byte means the native free failed, and the throwable
                // built by StringFormat.create is thrown.
                if (uniffiRustCallStatus.getByte(0) != 0) {
                    throw StringFormat.create(uniffiRustCallStatusBuffer, uniffiRustCallStatus, uniffiNullRustCallStatusErrorHandler);
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultMarker defaultMarker) {
            this();
        }
    }

    public HttpTransportImpl(UniffiWithHandle uniffiWithHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = handle;
        // The action receives its own copy of the handle value, so freeing never needs this
        // object.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    // Runs the block with a cloned handle while the call counter keeps the object alive
    public final <R> R callWithHandle$app(ActionFunction actionFunction) {
        do {
            long count = this.callCounter.get();
            if (count != 0) {
                // Stops before incrementing Long.MAX_VALUE, since adding one would wrap the
                // counter to a negative value.
                if (count == Long.MAX_VALUE) {
                    Check2.fail(getClass().getSimpleName() + " call counter would overflow");
                    return null;
                } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                    // If compareAndSet lost a race with another thread, the loop rereads the
                    // counter and retries; on success this call holds a share.
                    try {
                        return (R) actionFunction.apply(uniffiCloneHandle());
                    } finally {
                        // Example: a fresh object at 1 goes to 2 for the call and back to 1 here;
                        // if destroy ran meanwhile (2 to 1), this decrement reaches 0 and the
                        // handle is freed after the call.
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                }
            } else {
                // Count 0 means destroy has run and every call has finished, so the handle may
                // already be freed.
                Check2.fail(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
        } while (true);
    }

    @Override
    public synchronized void close() {
        // Same effect as destroy, which lets the wrapper be used in try-with-resources.
        destroy();
    }

    @Override
    public void destroy() {
        // If calls are still running, the count stays above zero and the last call's finally block
        // does the cleanup instead.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            // The cleanable is null only for objects built by the NoHandle constructor.
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    /**
     * Becomes true as soon as destroy runs, even while earlier calls still hold shares.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    @Override
    public void opened_3IiRHeE(String scheme, String host, short port) {
        // Follows the same counter protocol as callWithHandle$app. The scheme and host are lowered
        // by FfiConverterString and the port by FfiConverterUShort.
        do {
            long count = this.callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    Check2.fail(getClass().getSimpleName() + " call counter would overflow");
                    return;
                }
                if (this.callCounter.compareAndSet(count, 1 + count)) {
                    try {
                        long uniffiCloneHandle = uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatusBuffer uniffiRustCallStatusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
                        Pointer uniffiRustCallStatus = uniffiRustCallStatusBuffer.get();
                        UniffiLib.INSTANCE.uniffi_yo_fn_method_httptransport_opened(uniffiCloneHandle, FfiConverterString.INSTANCE.lower(scheme), FfiConverterString.INSTANCE.lower(host), FfiConverterUShort.INSTANCE.lower_xj2QHRw(port), uniffiRustCallStatus);
                        // On a nonzero status the failure is taken from the status buffer and
                        // passed to YoKt.uniffiHandleCallError; if that returns, a
                        // RustCallException is thrown.
                        if (uniffiRustCallStatus.getByte(0) != 0) {
                            YoKt.uniffiHandleCallError(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatusBuffer.takeFailure(uniffiRustCallStatus));
                            throw new RustCallException(0);
                        }
                        return;
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                }
            } else {
                Check2.fail(getClass().getSimpleName() + " object has already been destroyed");
                return;
            }
        } while (true);
    }

    @Override
    public HttpResult request(String method, String url, List<Header> headers, byte[] body) {
        // Lifts the buffer that the native call returns into an HttpResult.
        FfiConverterTypeHttpResult ffiConverterTypeHttpResult = FfiConverterTypeHttpResult.INSTANCE;
        do {
            long count = this.callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    Check2.fail(getClass().getSimpleName() + " call counter would overflow");
                    return null;
                } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                    try {
                        long uniffiCloneHandle = uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatusBuffer uniffiRustCallStatusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
                        Pointer uniffiRustCallStatus = uniffiRustCallStatusBuffer.get();
                        // Headers and body are lowered through their RustBuffer converters, and
                        // the result comes back as a RustBuffer by value.
                        RustBuffer.ByValue uniffi_yo_fn_method_httptransport_request = UniffiLib.INSTANCE.uniffi_yo_fn_method_httptransport_request(uniffiCloneHandle, FfiConverterString.INSTANCE.lower(method), FfiConverterString.INSTANCE.lower(url), ((FfiConverterRustBuffer) FfiConverterSequenceTypeHeader.INSTANCE).lower(headers), ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower(body), uniffiRustCallStatus);
                        // Status byte 0 means success, and only then is the returned buffer
                        // lifted.
                        if (uniffiRustCallStatus.getByte(0) == 0) {
                            return (HttpResult) ((FfiConverterRustBuffer) ffiConverterTypeHttpResult).lift(uniffi_yo_fn_method_httptransport_request);
                        }
                        YoKt.uniffiHandleCallError(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatusBuffer.takeFailure(uniffiRustCallStatus));
                        throw new RustCallException(0);
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                }
            } else {
                Check2.fail(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
        } while (true);
    }

    /**
     * Asks the native side for a cloned handle to pass into a call, while this.handle stays with
     * the wrapper until cleanup.
     */
    public final long uniffiCloneHandle() {
        if (this.handle != 0) {
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatusBuffer uniffiRustCallStatusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
            Pointer uniffiRustCallStatus = uniffiRustCallStatusBuffer.get();
            long uniffi_yo_fn_clone_httptransport = UniffiLib.INSTANCE.uniffi_yo_fn_clone_httptransport(this.handle, uniffiRustCallStatus);
            // Keeps this wrapper reachable until the clone call has returned, so the cleaner
            // cannot free this.handle while it is being cloned.
            Reference.reachabilityFence(this);
            if (uniffiRustCallStatus.getByte(0) == 0) {
                return uniffi_yo_fn_clone_httptransport;
            }
            throw StringFormat.create(uniffiRustCallStatusBuffer, uniffiRustCallStatus, uniffiNullRustCallStatusErrorHandler);
        }
        // Handle 0 belongs to a NoHandle object, which has nothing to clone; sneakyThrow throws
        // InternalException without a throws clause.
        throw sneakyThrow(new InternalException("uniffiCloneHandle() called on NoHandle object"));
    }

    /**
     * Builds a wrapper with no native object: handle 0 and no cleanable, so reaching zero frees
     * nothing.
     */
    public HttpTransportImpl(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = 0;
        this.cleanable = null;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // After erasure the cast to T is unchecked, so the given throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
