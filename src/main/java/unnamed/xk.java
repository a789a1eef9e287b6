/*
 * Static pass-throughs to Kotlin's array helpers: ranged copies, a list view backed by the array,
 * and a set of its items.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

/** Kotlin's array helpers (kotlin.collections) as the shrunk files call them. */
public final class xk {
    private xk() {
    }

    public static byte[] l0(byte[] bytes, int from, int to) {
        // Copies from inclusive up to to exclusive. If from is greater than to, or to is past the
        // end, the call throws.
        return ArraysKt.copyOfRange(bytes, from, to);
    }

    public static Object[] m0(Object[] items, int from, int to) {
        return ArraysKt.copyOfRange(items, from, to);
    }

    public static List D0(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static Set E0(Object[] items) {
        return SetsKt.setOf(items);
    }
}
