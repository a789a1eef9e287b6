package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Kotlin's range clamps (kotlin.ranges) and argument/state checks under the name the files call;
 * other files reach Compose's TextField (the stand-in's UiBuilders) under this name too.
 */
public final class FloatMath extends UiBuilders {
    private FloatMath() {
    }

    /** value held within min..max, e.g. clampCount(13, 0, 6) gives 6. */
    public static int clampCount(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** index, when it lies in 0 until size. */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }

    /** Compose Material's TextField (see UiBuilders) as some files call it. */
    public static void textField(String value, Object onValueChange, Object modifier, boolean enabled, Object readOnly,
            Object label, Object placeholder, Object leading, Object keyboard, Object actions, boolean singleLine,
            int maxLines, int minLines, Object shape, Object colors, Composer composer, int changed, int defaults) {
        UiBuilders.textField(value, onValueChange, modifier, enabled, readOnly, label, placeholder, leading, keyboard,
                actions, singleLine, maxLines, minLines, shape, colors, composer, changed, defaults);
    }

    /** Kotlin's coerceIn and maxOf, as some Compose callers reach them here. */
    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static Comparable maxOf(Comparable first, Comparable second) {
        return first.compareTo(second) >= 0 ? first : second;
    }
}
