/*
 * A composable callback that passes its stored button arguments, together with the composer it
 * receives, to ButtonImpl.render and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ButtonRenderer implements SuspendFunction2 {
    public ActionRunnable action;
    public Modifier2 state;
    public boolean enabled;
    public Modifier modifier;
    public Callbacks shape;
    public ShapeSpec callbacks;
    public ContentFunction contentSlot;
    public int flags;
    public short mask;

    @Override
    public final Object apply(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        ButtonImpl.render(this.action, this.state, this.enabled, this.modifier, this.shape, this.callbacks, this.contentSlot, composer, DimensionUtil.updateFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }
}
