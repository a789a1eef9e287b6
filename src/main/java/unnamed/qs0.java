package unnamed;

/** Kotlin's require and check failures as the shrunk files call them: m and n; each throws. */
public final class qs0 {
    private qs0() {
    }

    public static void m(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void n(String message) {
        throw new IllegalStateException(message);
    }
}
