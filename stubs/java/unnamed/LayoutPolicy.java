/*
 * Stand-in for Compose's Row/Column/Box measure policies. The stand-in lays nothing out, so a
 * policy only keeps how it would place the children (arrangement, alignment); a body sets it on
 * its node. Every name the files type it by is an interface it implements; the factories
 * (RowLayout, MeasureBlock, ColumnLayout(s), Columns, Rows, Boxes, BoxLayout(s)) make it.
 */
package unnamed;

public final class LayoutPolicy implements kg0, lg0, j64, MeasurePolicy, RowMeasurePolicy, ColumnMeasurePolicy, ColumnPolicy, RowPolicy, BoxPolicy, BoxMeasurePolicy, MeasureRule {
    public final String kind;
    public final Object arrangement;
    public final Object alignment;

    public LayoutPolicy(String kind, Object arrangement, Object alignment) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    public static LayoutPolicy row(Object arrangement, Object alignment, Composer composer, int changed) {
        return new LayoutPolicy("row", arrangement, alignment);
    }

    public static LayoutPolicy column(Object arrangement, Object alignment, Composer composer, int changed) {
        return new LayoutPolicy("column", arrangement, alignment);
    }

    public static LayoutPolicy box(Object alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy("box", null, alignment);
    }
}
