package unnamed;

import kotlin.jdk7.AutoCloseableKt;

/** Kotlin's use-block close as the shrunk files call it: m closes, keeping cause as the failure when closing throws too. */
public final class makingDistro {
    private makingDistro() {
    }

    public static void m(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }
}
