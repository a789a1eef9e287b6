package unnamed;

/** Kotlin's check failure under another shrunk name (qs0 is the first): n throws. */
public final class ss0 {
    private ss0() {
    }

    public static void n(String message) {
        throw new IllegalStateException(message);
    }
}
