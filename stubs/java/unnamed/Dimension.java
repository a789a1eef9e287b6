/* Stand-in for Glance's Dimension: how big a view is along one axis (FixedHeight, FillSize). */
package unnamed;

public interface Dimension {
}
