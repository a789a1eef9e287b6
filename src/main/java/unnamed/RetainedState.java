/*
 * BaseNode subclass that only passes its shared state to the base constructor.
 */
package unnamed;

public final class RetainedState extends BaseNode {
    public RetainedState(SharedState state) {
        super(state);
    }
}
