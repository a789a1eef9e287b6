/* Stand-in: the layout node constructor's type under a name some files use (see NodeFactory). */
package unnamed;

public interface NodeConstructor extends NodeFactory {
}
