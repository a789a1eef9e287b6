package uniffi.yo;

import java.lang.ref.Cleaner;

/**
 * Runs clean-up work on one process-wide cleaner once an object is unreachable, as Android's
 * SystemCleaner does (which on the host JVM reaches into jdk.internal and cannot be used).
 */
final class AndroidSystemCleaner implements UniffiCleaner {
    private static final Cleaner CLEANER = Cleaner.create();

    @Override
    public Cleanable register(Object value, Runnable cleanUpTask) {
        Cleaner.Cleanable cleanable = CLEANER.register(value, cleanUpTask);
        return cleanable::clean;
    }
}
