/* Stand-in: a name of Compose's RowMeasurePolicy (see LayoutPolicy). */
package unnamed;

public interface j64 extends MeasurePolicy {
}
