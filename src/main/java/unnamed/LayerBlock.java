package unnamed;

/** A graphicsLayer block (kind 17): a highlighted row, the one whose delete waits out its undo, is drawn dimmed. */
public final class LayerBlock implements Action1 {
    public final byte kind;

    public LayerBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        ((LayerScope) receiver).setAlpha(0.5F);
        return kotlin.Unit.INSTANCE;
    }
}
