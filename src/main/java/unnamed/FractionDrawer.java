package unnamed;

import kotlin.Unit;

/**
 * The tutorial's graphicsLayer block (AnimatedProgressLambda, kind 2): the ROW_WIDTH-wide pager
 * drawn at fraction of its size, so it fits a narrower screen.
 */
public final class FractionDrawer implements ko1 {
    public final byte kind;
    public float fraction;

    public FractionDrawer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object c(Object receiver) {
        LayerScope layer = (LayerScope) receiver;
        layer.setScaleX(fraction);
        layer.setScaleY(fraction);
        return Unit.INSTANCE;
    }
}
