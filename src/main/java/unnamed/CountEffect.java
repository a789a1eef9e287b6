package unnamed;

/**
 * A row's SideEffect (kind 7): keeps in maxCount the highest count the row's photo or video draft
 * reached, so the headline does not count down while the draft is sent; a row with no draft that
 * is not composing starts again from 0.
 */
public final class CountEffect implements Action0 {
    public final byte kind;
    public ListDraft draft;
    public ListRowState state;
    public LongHolder maxCount;

    public CountEffect(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (draft != null) {
            maxCount.value = Math.max(maxCount.value, draft.count);
        } else if (!state.composing) {
            maxCount.value = 0L;
        }
        return kotlin.Unit.INSTANCE;
    }
}
