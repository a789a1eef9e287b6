package unnamed;

/**
 * A graphicsLayer block on a row's fading senders: kind 1 gives the senders the fade's alpha, kind
 * 0 the title under them the rest, so the title shows again as the senders fade out.
 */
public final class AlphaBlock implements Action1 {
    public final byte kind;
    public Animatable alpha;

    public AlphaBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        float value = alpha.getValue();
        ((LayerScope) receiver).setAlpha(kind == 1 ? value : 1.0F - value);
        return kotlin.Unit.INSTANCE;
    }
}
