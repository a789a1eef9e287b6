package unnamed;

import kotlin.Unit;

/** A keyboard action; kind 2 runs the members screen's add field's selection (adds the typed name). */
public final class SelectionLambda implements ActionFunction {
    public final byte kind;
    public ContactSelection selection;

    public SelectionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object scope) {
        selection.invoke();
        return Unit.INSTANCE;
    }
}
