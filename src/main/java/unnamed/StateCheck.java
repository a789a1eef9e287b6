package unnamed;

/**
 * A broken object state: the call that finds it throws IllegalStateException.
 */
public final class StateCheck {
    private StateCheck() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
