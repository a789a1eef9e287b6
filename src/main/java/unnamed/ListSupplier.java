/*
 * Supplies either the third element of items as an Integer (kind 0) or the whole list (any other
 * kind).
 */
package unnamed;

import java.util.List;

public final class ListSupplier implements lp1 {
    public final byte $classId;
    public List items;

    public ListSupplier(byte classId) {
        this.$classId = classId;
    }

    @Override
    public final Object a() {
        List list = items;
        switch ($classId) {
            case 0: {
                // Needs at least three items, or list.get throws; getClass also rejects a null
                // third element.
                Object third = list.get(2);
                third.getClass();
                return (Integer) third;
            }
            default:
                return list;
        }
    }
}
