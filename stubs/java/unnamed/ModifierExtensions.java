/* Stand-in: Compose's layout { } and drawWithContent modifiers under a name some files call (layout and drawing ignored). */
package unnamed;

public class ModifierExtensions {
    public static final OutlineShape DEFAULT_SHAPE = ShapeFactory.getCornerSize(0f);

    public static ModifierChain applyLayout(Modifier modifier, Object measure) {
        return ModifierElement.chain(modifier).then(new ModifierElement());
    }

    public static ModifierChain drawWith(Modifier modifier, Object onDraw) {
        return DrawModifiers.drawWithContent(modifier, onDraw);
    }
}
