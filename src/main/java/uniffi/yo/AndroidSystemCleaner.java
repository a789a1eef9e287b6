package uniffi.yo;

import android.system.SystemCleaner;

/**
 * Runs clean-up work on the platform's shared cleaner once an object is unreachable.
 */
final class AndroidSystemCleaner implements UniffiCleaner {
    private final java.lang.ref.Cleaner cleaner = SystemCleaner.cleaner();

    @Override
    public Cleanable register(Object value, Runnable cleanUpTask) {
        java.lang.ref.Cleaner.Cleanable cleanable = cleaner.register(value, cleanUpTask);
        return cleanable::clean;
    }
}
