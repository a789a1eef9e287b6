package unnamed;

/** The semantics of YoListKt.renderWrappedTitle (kind 8): the split lines are read as the one title. */
public final class TitleSemantics implements Action1 {
    public final byte kind;
    public String title;

    public TitleSemantics(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        ((SemanticsReceiver) receiver).contentDescription = title;
        return kotlin.Unit.INSTANCE;
    }
}
