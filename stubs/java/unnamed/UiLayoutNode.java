/* Stand-in: the layout node constructor under a name some files read it by (see NodeFactory, LayoutNodes). */
package unnamed;

public final class UiLayoutNode {
    public static final NodeFactory CONSTRUCTOR = LayoutNodes.CONSTRUCTOR;
}
