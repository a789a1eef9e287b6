package unnamed;

/** Kotlin's Result helpers as the shrunk files call them: I throwOnFailure, j createFailure. */
public final class b72 {
    private b72() {
    }

    public static void I(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object j(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    private static k22 iconV;

    /** A material icon (Compose's Icons) under its getter's name; the stand-in names it by that. */
    public static k22 v() {
        if (iconV == null) iconV = new k22("b72.v", java.util.List.of());
        return iconV;
    }

    private static k22 iconQ;

    /** A material icon (Compose's Icons) under its getter's name; the stand-in names it by that. */
    public static k22 q() {
        if (iconQ == null) iconQ = new k22("b72.q", java.util.List.of());
        return iconQ;
    }
}
