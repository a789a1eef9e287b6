/*
 * Implements the program's cleaner interface on JNA's shared cleaner: register() hands the object
 * and task to JNA and wraps the returned handle.
 */
package uniffi.yo;

import com.sun.jna.internal.Cleaner;

import java.util.Objects;

final class UniffiJnaCleaner implements UniffiCleaner {
    private final com.sun.jna.internal.Cleaner cleaner;

    public UniffiJnaCleaner() {
        this.cleaner = Cleaner.getCleaner();
    }

    @Override
    public Cleanable register(Object value, Runnable cleanUpTask) {
        return new UniffiJnaCleanable(
            Objects.requireNonNull(
                this.cleaner.register(value, cleanUpTask)
            )
        );
    }
}
