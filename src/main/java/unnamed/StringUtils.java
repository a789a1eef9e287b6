/*
 * Each method hands its arguments straight to StringsKt or Intrinsics and returns that result
 * unchanged.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Kotlin's string and equality helpers (kotlin.text, Intrinsics) under the names the files call. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Intrinsics.areEqual is a null-safe equals: two nulls are equal, and one null is never equal
     * to a non-null value.
     */
    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * ignoreCase is passed through as given, so false makes this a case-sensitive match.
     */
    public static boolean containsIgnoreCase(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * The last chunk may be shorter, e.g. "abcde" with size 2 gives "ab", "cd", "e"; a size below
     * 1 throws.
     */
    public static List chunked(CharSequence text, int size) {
        return StringsKt.chunked(text, size);
    }

    public static <E extends Enum<E>> EntryList<E> entriesOf(E[] values) {
        return new EntryList<>(values);
    }
}
