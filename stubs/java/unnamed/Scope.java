/* Stand-in for Compose's layout scopes (ColumnScopeInstance, RowScopeInstance, BoxScopeInstance): the receiver of a layout's content. */
package unnamed;

public class Scope {
    public static final Scope COLUMN = new Scope();
    public static final Scope ROW = new Scope();
    public static final Scope BOX = new Scope();
}
