/*
 * Stateless singleton: the private constructor leaves INSTANCE as its only instance.
 */
package uniffi.yo;

public final class NoHandle {
    public static final int $stable = 0;

    public final static NoHandle INSTANCE = new NoHandle();
    private NoHandle() {
    }
}
