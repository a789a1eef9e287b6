/*
 * Gives indexed access to one of two sources chosen by the constructor: kind 0 returns a fresh
 * iterator over the i-th iterable of an IterableArray, and kind 1 reads item i from an ItemList.
 */
package unnamed;

public final class IterableSource extends IndexedBase {
    public final byte kind;
    public Iterable source;

    public IterableSource(IterableArray iterableArray, int size) {
        super(size, 0);
        kind = 0;
        source = iterableArray;
    }

    public IterableSource(int size, int index) {
        super(size, index);
        // source stays null here and must be set to an ItemList before getItem is called.
        kind = 1;
    }

    @Override
    public final Object getItem(int i) {
        switch (kind) {
            case 0:
                return ((IterableArray) source).items[i].iterator();
            default:
                return ((ItemList) source).get(i);
        }
    }
}
