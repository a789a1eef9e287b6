/* Stand-in: the layout node constructor under a name some files read it by (see NodeFactory). */
package unnamed;

public final class DocumentScope {
    public static final NodeConstructor nodeConstructor = new NodeConstructor() {
    };
}
