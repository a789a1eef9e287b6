package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers (kotlin.collections) under another name the files call. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List toList(Object[] items) {
        return ArraysKt.toList(items);
    }

    public static boolean contains(Object[] items, Object item) {
        return ArraysKt.contains(items, item);
    }
}
