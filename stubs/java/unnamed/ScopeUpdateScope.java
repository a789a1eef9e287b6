/* Stand-in: a name of the recompose scope (see UiScope); updateBlock is its restart lambda. */
package unnamed;

public class ScopeUpdateScope extends yu3 {
    public Object updateBlock;
}
