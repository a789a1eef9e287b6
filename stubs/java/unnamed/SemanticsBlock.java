/*
 * Semantics blocks, chosen by kind. Kind 2 (the bottom sheet drag handle) gives the node label
 * as its content description.
 */
package unnamed;

public final class SemanticsBlock implements UnaryBlock {
    public final byte kind;
    public String label;

    public SemanticsBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind == 2) ((SemanticsReceiver) receiver).contentDescription = label;
        return kotlin.Unit.INSTANCE;
    }
}
