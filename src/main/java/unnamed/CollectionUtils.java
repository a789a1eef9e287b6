package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/** Kotlin's collection helpers (kotlin.collections) under the names the files call. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, or the given guess for any other iterable. */
    public static int sizeOrDefault(Iterable items, int size) {
        return CollectionsKt.collectionSizeOrDefault(items, size);
    }

    public static int collectionSizeOrDefault(Iterable items, int size) {
        return CollectionsKt.collectionSizeOrDefault(items, size);
    }

    public static List listOf(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object firstOrNull(Iterable items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** Every item after the first. */
    public static List tail(List list) {
        return CollectionsKt.drop(list, 1);
    }

    public static List plus(Collection items, Iterable others) {
        return CollectionsKt.plus(items, others);
    }

    public static Set plus(Set items, Object item) {
        return SetsKt.plus(items, item);
    }

    public static List flatten(Iterable lists) {
        return CollectionsKt.flatten(lists);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** Whether the two share an item. */
    public static boolean overlaps(Iterable items, Collection others) {
        for (Object item : items) {
            if (others.contains(item)) return true;
        }
        return false;
    }

    /**
     * Kotlin's joinToString with its defaults: each bit of mask set (2 the prefix, 4 the postfix,
     * 8 the limit) takes the default for that argument instead of the one given.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object limit, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : (Integer) limit, "...", null);
    }

    /** Compose's stringResource (see StringResources), as some files reach it here. */
    public static String stringResource(int id, Composer composer) {
        return StringResources.stringResource(id, composer);
    }

    /** Compose's rememberTextMeasurer: one per call site, measuring at the composition's screen metrics. */
    public static AnimatedValue rememberTextMeasurer(Composer composer, int cacheSize, int changed) {
        Object measurer = composer.rememberedValue();
        if (measurer == ComposerSentinel.EMPTY) {
            measurer = new AnimatedValue((ScreenMetrics) composer.consume(CompositionLocals.LOCAL_SCREEN_METRICS));
            composer.updateRememberedValue(measurer);
        }
        return (AnimatedValue) measurer;
    }
}
