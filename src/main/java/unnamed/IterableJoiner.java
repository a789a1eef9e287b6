package unnamed;

/** CollectionUtils.joinToString under the name some files call. */
public final class IterableJoiner {
    private IterableJoiner() {
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object limit, int mask) {
        return CollectionUtils.joinToString(items, separator, prefix, postfix, limit, mask);
    }
}
