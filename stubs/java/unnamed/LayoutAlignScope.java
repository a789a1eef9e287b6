/* Stand-in for Compose's BoxScope (align, matchParentSize are the implementer's own). */
package unnamed;

public interface LayoutAlignScope {
}
