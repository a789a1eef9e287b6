/*
 * Exposes Kotlin's list builders as static methods: listOf and of wrap the given array as a list,
 * and single makes a one-item list.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin's list builders under the name some files call. */
public final class Lists {
    private Lists() {
    }

    public static List listOf(Object[] items) {
        // The list is backed by the array, so later changes to the array show through it.
        return ArraysKt.asList(items);
    }

    public static List of(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static List single(Object item) {
        return CollectionsKt.listOf(item);
    }
}
