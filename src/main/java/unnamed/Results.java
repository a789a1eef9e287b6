package unnamed;

/** Kotlin's runCatching failure: the throwable kept as a failed Result (kotlin.Result.Failure) instead of thrown. */
public final class Results {
    private Results() {
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static Object wrapFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
