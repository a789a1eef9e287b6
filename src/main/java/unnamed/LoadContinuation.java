/*
 * Holds the saved locals and resume label of a suspended HostLoader.loadState call. Resuming
 * stores the result, sets the label's sign bit and calls loadState again with itself, leaving the
 * other arguments null.
 */
package unnamed;

public final class LoadContinuation extends mn0 {
    public ik3 thirdFlag;
    public int label;
    public ko1 thirdState;
    public gt4 flow;
    public ik3 secondFlag;
    public cn4 secondCollector;
    public ko1 secondState;
    public cp0 scope;
    public ko1 firstState;
    public ap1 source;
    public cn4 firstCollector;
    public ik3 firstFlag;
    public lm3 stateHolder;
    public Object result;

    public LoadContinuation(final ln0 continuation) {
        super(continuation);
    }

    @Override
    public final Object t(final Object result) {
        this.result = result;
        // Sets the sign bit, for example turning 2 into 2 | 0x80000000, which loadState can test
        // to tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return HostLoader.loadState(null, null, null, null, null, this);
    }
}
