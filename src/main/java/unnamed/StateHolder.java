/*
 * Subclass of mo2 carrying a single public ik3 state field.
 */
package unnamed;

public final class StateHolder extends mo2 {

    public ik3 state;

}
