package unnamed;

/**
 * The semantics YoListKt.renderActionButton sets in place of its children's (kind 0): the
 * button is read by its description; the click stays with the button's clickable modifier.
 */
public final class ButtonSemantics implements Action1 {
    public final byte kind;
    public String description;
    public Action0 onClick;

    public ButtonSemantics(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        ((SemanticsReceiver) receiver).contentDescription = description;
        return kotlin.Unit.INSTANCE;
    }
}
