/*
 * Keeps the arguments of one render call in fields and replays it when invoked with a composer,
 * passing them to owner.render and returning Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeRenderLambda implements SuspendFunction2 {
    public RenderOwner owner;
    public FlowCollectorHolder state;
    public UiModifier node;
    public ModifierSpec modifier;
    public boolean enabled;
    public long color;
    public int changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        RenderOwner owner = this.owner;
        FlowCollectorHolder state = this.state;
        UiModifier node = this.node;
        ModifierSpec modifier = this.modifier;
        boolean enabled = this.enabled;
        long color = this.color;
        int changed = this.changed;
        UiComposer composer = (UiComposer) p1;
        ((Integer) p2).getClass();
        // Bit 0 of the stored flags is set before updateChangedFlags, so 4 becomes 5; p2 is only
        // checked to be a non-null Integer, and its value is unused.
        owner.render(state, node, modifier, enabled, color, composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
