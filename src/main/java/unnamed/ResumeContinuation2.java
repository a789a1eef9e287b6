/*
 * Continuation used when collect on its owner suspends; on resumption it stores the result and
 * calls collect again with itself so the suspended run continues.
 */
package unnamed;

public final class ResumeContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final ResultFlow owner;

    public ResumeContinuation2(ResultFlow owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which collect can test on re-entry to tell that this
        // continuation is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
