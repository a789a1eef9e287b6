/*
 * Holds no state, and its private constructor leaves INSTANCE as the single shared object.
 */
package uniffi.yo;

public final class UniffiWithHandle {
    private UniffiWithHandle() {
    }

    public static final
        int
    $stable = 0;

    public static final
        UniffiWithHandle
    INSTANCE =
            new UniffiWithHandle();
}
