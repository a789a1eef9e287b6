package unnamed;

/**
 * The labels of the text fields: kind 8 is the name card's semantics (NameCardContent), which
 * reads the field by its label. Kinds 10 and 24 (ContentLambda2's button label, ComposeContent's
 * rename label) belong to files left out and are not written.
 */
public final class LabelLambda implements ActionFunction {
    public final byte kind;
    public String label;

    public LabelLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object receiver) {
        ((SemanticsReceiver) receiver).contentDescription = label;
        return kotlin.Unit.INSTANCE;
    }
}
