package unnamed;

/**
 * Thrown after a failed native call whose error handling returned instead of throwing. The
 * argument is kept from the callers and has no meaning.
 */
public final class InternalCallError extends IllegalStateException {
    public InternalCallError(int unused) {
        super("a failed native call returned");
    }
}
