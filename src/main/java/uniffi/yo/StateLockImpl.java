/*
 * Forwards lock, held and unlock to a lock held on the Rust side, each call made through
 * callWithHandle with a fresh clone of the handle. Only lock passes YoException.ErrorHandler,
 * matching the throws clause on StateLock.lock. held and unlock report failures through the null
 * handler.
 */
package uniffi.yo;

/**
 * A StateLock implemented on the Rust side, reached through its handle.
 */
public class StateLockImpl extends UniffiHandleObject implements StateLock {
    public StateLockImpl(UniffiWithHandle withHandle, long handle) {
        super(handle, UniffiLib.INSTANCE::uniffi_yo_fn_clone_statelock,
                (h, status) -> { UniffiLib.INSTANCE.uniffi_yo_fn_free_statelock(h, status); return 0L; });
    }

    @Override
    public void lock() {
        callWithHandle(YoException.ErrorHandler, (h, status) -> {
            UniffiLib.INSTANCE.uniffi_yo_fn_method_statelock_lock(h, status);
            return null;
        });
    }

    @Override
    public boolean held() {
        return FfiConverterBoolean.INSTANCE.lift(callWithHandle(UniffiNullRustCallStatusErrorHandler.INSTANCE, (h, status) -> UniffiLib.INSTANCE.uniffi_yo_fn_method_statelock_held(h, status)));
    }

    @Override
    public void unlock(boolean graceful) {
        callWithHandle(UniffiNullRustCallStatusErrorHandler.INSTANCE, (h, status) -> {
            // The graceful flag crosses the boundary as the byte that FfiConverterBoolean lowers
            // it to.
            UniffiLib.INSTANCE.uniffi_yo_fn_method_statelock_unlock(h, FfiConverterBoolean.INSTANCE.lower(graceful), status);
            return null;
        });
    }
}
