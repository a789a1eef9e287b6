/* Stand-in for Compose's layout scopes (ColumnScopeInstance, BoxScopeInstance): the receiver of a column's content. */
package unnamed;

public class Scope {
    public static final Scope COLUMN = new Scope();
}
