/*
 * A continuation for owner: on resume it stores the input, sets the sign bit of flags, then
 * re-enters owner.invoke with itself.
 */
package unnamed;

public final class ResumableCall extends Continuation2 {
    public Stage result;
    public Object input;
    public int flags;
    public final Stage owner;

    public ResumableCall(Stage sequence, StateHolder2 continuation) {
        super(continuation);
        this.owner = sequence;
    }

    @Override
    public final Object resume(Object input) {
        this.input = input;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
