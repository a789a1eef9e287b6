package unnamed;

/**
 * A row's drawBehind (kind 0): the friend's colour, darkened while the row is pressed or selected,
 * with the recording tint (progress 0 to 1) over it.
 */
public final class RowBackground implements Action1 {
    public final byte kind;
    public long color;
    public boolean selected;
    public ListRowState state;
    public Animatable progress;
    public MutableValue pressed;

    public RowBackground(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        DrawScope scope = (DrawScope) receiver;
        scope.drawRect(color, 0L, scope.getSize(), 1.0F);
        if (selected || (Boolean) pressed.getValue()) {
            scope.drawRect(0xFF000000L << 32, 0L, scope.getSize(), 0.2F);
        }
        float tint = progress.getValue();
        if (tint > 0.0F) {
            scope.drawRect(0xFFFFFFFFL << 32, 0L, scope.getSize(), 0.3F * tint);
        }
        return kotlin.Unit.INSTANCE;
    }
}
