/*
 * A three-argument composable callback that renders one item through RenderHost.DEFAULT from its
 * stored label, state flags, colors and icons, using the slot function it receives as the content.
 */
package unnamed;

import kotlin.Unit;

public final class ContentRenderer implements ContentFunction {
    public String label;
    public boolean enabled;
    public boolean selected;
    public Colors style;
    public FlowCollectorHolder shape;
    public IconSlot leadingIcon;
    public IconSlot trailingIcon;
    public Modifier textStyle;
    public Interaction interaction;

    @Override
    public final Object apply(Object a, Object b, Object c) {
        SuspendFunction2 suspendFunction2 = (SuspendFunction2) a;
        Composer composer = (Composer) b;
        int intValue = ((Integer) c).intValue();
        String str = this.label;
        boolean isEnabled = this.enabled;
        boolean isSelected = this.selected;
        Colors colors = this.style;
        FlowCollectorHolder flowCollectorHolder = this.shape;
        IconSlot iconSlot = this.leadingIcon;
        IconSlot iconSlot2 = this.trailingIcon;
        Modifier modifier = this.textStyle;
        Interaction interaction = this.interaction;
        int i = intValue;
        // When the bits under mask 6 are clear, they are filled in from whether the composer
        // reports the slot function as changed: 4 if changed, 2 if not.
        if ((intValue & 6) == 0) {
            i = intValue | (true != composer.changed(suspendFunction2) ? 2 : 4);
        }
        // The second argument is false only when bits 1 and 4 are set and bit 0 is clear; for
        // example i = 18 gives false, while i = 4 gives true.
        if (composer.shouldRender(i & 1, (i & 19) != 18)) {
            // Shifting left by 3 and masking with 112 moves bits 1 to 3 into bits 4 to 6 for the
            // callee; for example i = 4 becomes 32.
            RenderHost.DEFAULT.render(str, suspendFunction2, isEnabled, isSelected, colors, flowCollectorHolder, iconSlot, iconSlot2, modifier, interaction, null, null, composer, (i << 3) & 112);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }
}
