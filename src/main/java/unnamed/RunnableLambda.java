package unnamed;

/** The name field's keyboard Done (NameCardContent, kind 7): runs the card's submit action. */
public final class RunnableLambda implements ActionFunction {
    public final byte kind;
    public ActionRunnable action;

    public RunnableLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object keyboardScope) {
        return action.invoke();
    }
}
