package unnamed;

/** EnumEntriesList under the name some enums hold. */
public final class EntryList<E extends Enum<E>> extends EnumEntriesList<E> {
    public EntryList(E[] values) {
        super(values);
    }
}
