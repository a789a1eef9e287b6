package unnamed;

/**
 * A throwable as text for the native side: its class, message and stack.
 */
public final class ThrowableFormat {
    private ThrowableFormat() {
    }

    public static String describe(Throwable e) {
        java.io.StringWriter out = new java.io.StringWriter();
        e.printStackTrace(new java.io.PrintWriter(out));
        return out.toString();
    }
}
