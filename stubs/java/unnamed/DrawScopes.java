/* Stand-in for Compose's drawBehind / drawWithContent overlays (the stand-in draws nothing). */
package unnamed;

public class DrawScopes {
    public static ModifierChain drawBackground(Modifier modifier, Object onDraw) {
        return ModifierElement.chain(modifier).then(new ModifierElement());
    }

    public static ModifierChain drawOverlay(Modifier modifier, Object onDraw) {
        return ModifierElement.chain(modifier).then(new ModifierElement());
    }
}
