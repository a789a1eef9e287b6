/*
 * Continuation for RecomposeLoop.recompose: on resume it keeps the result, sets the label's sign
 * bit and calls recompose on its owner again with itself.
 */
package unnamed;

public final class ResumeWrapper extends mn0 {
    public Object result;
    public final RecomposeLoop owner;
    public int label;

    public ResumeWrapper(final RecomposeLoop owner, final mn0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.recompose(this);
    }
}
