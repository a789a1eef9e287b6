/*
 * Wraps a JNA cleaner registration in the program's own Cleanable type, so clean() runs the
 * registered task through JNA.
 */
package uniffi.yo;

final class UniffiJnaCleanable implements UniffiCleaner.Cleanable {
    private final com.sun.jna.internal.Cleaner.Cleanable cleanable;

    public UniffiJnaCleanable(
        com.sun.jna.internal.Cleaner.Cleanable cleanable
    ) {
        this.cleanable = cleanable;
    }

    @Override
    public void clean() {
        this.cleanable.clean();
    }
}
