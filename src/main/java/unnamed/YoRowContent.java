/*
 * Content callback that forwards its fifteen captured fields, followed by the composer cast to bq1
 * and o92.K(9), to YoListKt.renderYoRow, then returns x75.a. The incoming changed argument is not
 * read, so the same fixed o92.K(9) value goes to renderYoRow on every call.
 */
package unnamed;

public final class YoRowContent implements yo1 {

    public Friend flow;
    public ListRowState row;
    public long timeout;
    public boolean flagA;
    public boolean flagB;
    public ko1 stateA;
    public io1 actionA;
    public io1 actionB;
    public io1 actionC;
    public io1 actionD;
    public io1 actionE;
    public ko1 stateB;
    public ko1 stateC;
    public RowCallback slot;
    public ko1 stateD;

    @Override
    public final Object g(Object composer, Object changed) {
        Friend flow = this.flow;
        ListRowState row = this.row;
        long timeout = this.timeout;
        boolean flagA = this.flagA;
        boolean flagB = this.flagB;
        ko1 stateA = this.stateA;
        io1 actionA = this.actionA;
        io1 actionB = this.actionB;
        io1 actionC = this.actionC;
        io1 actionD = this.actionD;
        io1 actionE = this.actionE;
        ko1 stateB = this.stateB;
        ko1 stateC = this.stateC;
        RowCallback slot = this.slot;
        ko1 stateD = this.stateD;
        // A composer that is not a bq1 fails this cast before any rendering happens.
        bq1 composer1 = (bq1) composer;
        YoListKt.renderYoRow(
            flow, row, timeout, flagA, flagB, stateA, actionA, actionB, actionC, actionD, actionE,
            stateB, stateC, slot, stateD, composer1, o92.K(9)
        );
        return x75.a;
    }
}
