package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Kotlin's emptyList() under the name the files hold it by (kotlin.collections.EmptyList is final):
 * the empty, read-only list.
 */
public class EmptyItems extends AbstractList implements RandomAccess {
    public static final EmptyItems INSTANCE = new EmptyItems();

    EmptyItems() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
