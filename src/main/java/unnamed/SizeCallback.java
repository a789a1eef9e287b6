package unnamed;

/** A row's onSizeChanged: kind 0 keeps the measured width in target, 1 the height (pixels). */
public final class SizeCallback implements Action1 {
    public final byte kind;
    public FloatHolder target;

    public SizeCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size) {
        long packed = (Long) size;
        target.value = (float) (kind == 0 ? (int) (packed >> 32) : (int) packed);
        return kotlin.Unit.INSTANCE;
    }
}
