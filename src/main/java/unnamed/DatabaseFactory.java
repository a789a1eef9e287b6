package unnamed;

/**
 * The entries list of an enum, from its values().
 */
public final class DatabaseFactory {
    private DatabaseFactory() {
    }

    public static <E extends Enum<E>> EnumEntriesList<E> enumEntries(E[] values) {
        return new EnumEntriesList<>(values);
    }
}
