package unnamed;

/**
 * Throwable helpers: q0 is a throwable as text with its stack trace.
 */
public final class ns0 {
    private ns0() {
    }

    public static String q0(Throwable e) {
        return ThrowableFormat.describe(e);
    }
}
