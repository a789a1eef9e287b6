package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's startsWith as the shrunk files call it: N. */
public final class qp4 {
    private qp4() {
    }

    public static boolean N(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
