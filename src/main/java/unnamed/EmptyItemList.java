package unnamed;

/** EmptyItems (Kotlin's emptyList()) under the other name some files hold it by. */
public final class EmptyItemList extends EmptyItems {
    public static final EmptyItemList INSTANCE = new EmptyItemList();

    private EmptyItemList() {
    }
}
