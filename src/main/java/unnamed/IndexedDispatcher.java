package unnamed;

/**
 * Invokes content for one index. g gates on the composer's flag check, finds the slot covering
 * index, converts index to a slot-local index and calls that slot's lambda. Kind 0 uses an sh2
 * provider; other kinds use an he3, with ke3.a as the first argument.
 */
public final class IndexedDispatcher implements yo1 {
    public int index;
    public pg2 provider;
    public final byte kind;

    public IndexedDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object g(Object a1, Object a2) {
        byte t = this.kind;
        x75 result = x75.a;
        switch (t) {
            case 0: {
                sh2 parent = (sh2) this.provider;
                int i = this.index;
                bq1 comp = (bq1) a1;
                int ctrlBits = ((Integer) a2);
                // Bit 0, and whether the low two bits differ from 2, are passed to comp.T; when it
                // returns false, comp.W runs instead of the content.
                if (comp.T(ctrlBits & 1, (ctrlBits & 3) != 2)) {
                    c82 slot = parent.b.c.g(i);
                    // Slots cover index ranges starting at slot.a, so index 7 in a slot starting
                    // at 5 becomes local index 2.
                    int newIndex = i - slot.a;
                    ((ph2) slot.c)
                            .c.p(parent.c, newIndex, comp, 0);
                } else {
                    comp.W();
                }
                return result;
            }
            default: {
                he3 parent = (he3) this.provider;
                int i = this.index;
                bq1 comp = (bq1) a1;
                int ctrlBits = ((Integer) a2);
                if (comp.T(ctrlBits & 1, (ctrlBits & 3) != 2)) {
                    c82 slot = parent.b.c.g(i);
                    int idx = i - slot.a;
                    bp1 lambda = ((ce3) slot.c).b;
                    lambda.p(
                        ke3.a,
                        idx,
                        comp,
                        0
                    );
                } else {
                    comp.W();
                }
                return result;
            }
        }
    }
}
