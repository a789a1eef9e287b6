package unnamed;

import java.util.Iterator;

import kotlin.text.StringsKt;

/** Kotlin's string helpers (kotlin.text) as the shrunk files call them. */
public final class jp4 {
    private jp4() {
    }

    /** The text's lines, as a sequence. */
    public static sf0 a0(CharSequence text) {
        return () -> (Iterator) StringsKt.lineSequence(text).iterator();
    }

    /** The first count characters of text. */
    public static String m0(int count, String text) {
        return StringsKt.take(text, count);
    }

    /** The last index of c in text (Kotlin's defaults for the start, bit 2 of mask, and case, bit 4), or -1. */
    public static int Z(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    /** text with its range start until end replaced by replacement. */
    public static CharSequence f0(CharSequence text, int start, int end, CharSequence replacement) {
        return StringsKt.replaceRange(text, start, end, replacement);
    }

    /** text without prefix in front, or text itself when it does not start with it. */
    public static String e0(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
