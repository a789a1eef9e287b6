package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers as the shrunk files call them: I0 joinToString, V0 take, U0 sortedWith. */
public final class mf0 {
    private mf0() {
    }

    public static String I0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object limit, int mask) {
        return CollectionUtils.joinToString(items, separator, prefix, postfix, limit, mask);
    }

    public static List V0(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static List U0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
