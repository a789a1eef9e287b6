package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's text helpers (kotlin.text) under the name the files call them by.
 */
public final class StringTrimmer {
    private StringTrimmer() {
    }

    /** removePrefix: the text without prefix at its start, or the text itself. */
    public static String trimLeading(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
