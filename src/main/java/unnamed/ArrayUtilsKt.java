/*
 * Forwards each call to kotlin.collections, so Java code can turn arrays into sets, copy a byte
 * range and search an array.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

/** Kotlin's array helpers (kotlin.collections) under the names the files call. */
public final class ArrayUtilsKt {
    private ArrayUtilsKt() {
    }

    public static Set toSet(Object[] items) {
        return ArraysKt.toSet(items);
    }

    public static Set setOf(Object[] items) {
        return SetsKt.setOf(items);
    }

    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        return ArraysKt.copyOfRange(bytes, from, to);
    }

    /**
     * Gives -1 when no element equals item.
     */
    public static int indexOf(Object[] items, Object item) {
        return ArraysKt.indexOf(items, item);
    }
}
