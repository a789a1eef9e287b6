/*
 * Lets Java code raise Kotlin's standard index overflow error with one static call.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's index overflow failure. */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
