package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's collectionSizeOrDefault as the shrunk files call it: q0. */
public final class nf0 {
    private nf0() {
    }

    public static int q0(Iterable items, int size) {
        return CollectionsKt.collectionSizeOrDefault(items, size);
    }
}
