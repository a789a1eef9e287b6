/* Stand-in: a name of Compose's MeasurePolicy (see LayoutPolicy). */
package unnamed;

public interface lg0 extends MeasurePolicy {
}
