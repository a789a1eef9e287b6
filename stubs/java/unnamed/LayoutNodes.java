/* Stand-in: the layout node constructor under a name some files read it by (see NodeFactory). */
package unnamed;

public final class LayoutNodes {
    public static final NodeFactory CONSTRUCTOR = new NodeFactory() {
    };
    /** The constructor as YoListKt reads it (UiNodes.CONSTRUCTOR). */
    public static final ByteBox FACTORY = UiNodes.CONSTRUCTOR;
}
