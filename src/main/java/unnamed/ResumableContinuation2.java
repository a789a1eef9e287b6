/*
 * Continuation that saves the resume value, sets the sign bit of label, and re-enters body.process
 * with a null first argument and itself.
 */
package unnamed;

public final class ResumableContinuation2 extends Continuation2 {
    public final SinkPayload body;
    public Object resumeValue;
    public int label;

    public ResumableContinuation2(SinkPayload suspendLambda, StateHolder2 stateHolder2) {
        super(stateHolder2);
        this.body = suspendLambda;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.resumeValue = obj;
        this.label |= 0x80000000;
        return this.body.process(null, this);
    }
}
