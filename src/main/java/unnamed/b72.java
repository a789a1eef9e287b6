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
}
