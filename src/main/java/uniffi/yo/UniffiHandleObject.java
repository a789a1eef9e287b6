package uniffi.yo;

import com.sun.jna.Pointer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Owner of one Rust handle, in the counted-call pattern of YoList and HttpTransportImpl: each call
 * passes a fresh clone of the handle, and the handle is freed once destroy() has run and no call
 * is still in flight, or when the cleaner finds this object unreachable.
 */
abstract class UniffiHandleObject implements Disposable, AutoCloseable {
    interface NativeCall<R> {
        R call(long handle, Pointer status);
    }

    interface HandleCall {
        long call(long handle, Pointer status);
    }

    private final long handle;
    private final UniffiCleaner.Cleanable cleanable;
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    private final AtomicLong callCounter = new AtomicLong(1);
    private final HandleCall clone;

    UniffiHandleObject(long handle, HandleCall clone, HandleCall free) {
        this.handle = handle;
        this.clone = clone;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, () -> rustCall(status -> free.call(handle, status)));
    }

    public final long getHandle() {
        return handle;
    }

    public final long uniffiCloneHandle() {
        if (handle == 0L) {
            throw new IllegalStateException("uniffiCloneHandle() called on NoHandle object");
        }
        return rustCall(status -> clone.call(handle, status));
    }

    @Override
    public void destroy() {
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            cleanable.clean();
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    // A failed status is raised through the handler: YoException for calls that declare it,
    // InternalException for the others.
    final <R, E extends Exception> R callWithHandle(UniffiRustCallStatusErrorHandler<E> handler, NativeCall<R> block) {
        long c;
        do {
            c = callCounter.get();
            if (c == 0L) {
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            }
            if (c == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
            }
        } while (!callCounter.compareAndSet(c, c + 1L));
        try {
            long cloned = uniffiCloneHandle();
            UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
            Pointer status = buffer.get();
            R result = block.call(cloned, status);
            if (status.getByte(0L) != 0) {
                YoKt.uniffiHandleCallError(handler, buffer.takeFailure(status));
            }
            return result;
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    static long rustCall(java.util.function.ToLongFunction<Pointer> block) {
        UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
        Pointer status = buffer.get();
        long result = block.applyAsLong(status);
        if (status.getByte(0L) != 0) {
            YoKt.uniffiHandleCallError(UniffiNullRustCallStatusErrorHandler.INSTANCE, buffer.takeFailure(status));
        }
        return result;
    }
}
