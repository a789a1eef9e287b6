/*
 * Semantics blocks, chosen by kind. Kind 2 (the bottom sheet drag handle) gives the node label
 * as its content description.
 */
package unnamed;

public final class SemanticsBlock implements UnaryBlock, Action1 {
    public final byte kind;
    public String label;
    /** Kind 19: the node's click action (a state holding the Function0), labelled label. */
    public Object action;

    public SemanticsBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind == 2) ((SemanticsReceiver) receiver).contentDescription = label;
        if (kind == 19) {
            ((SemanticsReceiver) receiver).onClickLabel = label;
            ((SemanticsReceiver) receiver).onClick = () -> ((kotlin.jvm.functions.Function0) ((MutableValue) action).getValue()).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
