/* Stand-in: a name of the recompose scope (see UiScope); block is where some callers keep the lambda. */
package unnamed;

public class RecomposeScope extends ScopeUpdateScope {
    public Object block;
}
