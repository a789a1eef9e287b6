package unnamed;

import java.util.List;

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

    public static List chunked(CharSequence text, int size) {
        return StringsKt.chunked(text, size);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** As Kotlin's default arguments: bit 4 of mask leaves ignoreCase false. */
    public static int indexOf(CharSequence text, char other, int startIndex, int mask) {
        return StringsKt.indexOf(text, other, startIndex, false);
    }
}
