/* Stand-in for Compose's background, clip and fillMaxWidth modifiers (the stand-in draws and lays out nothing). */
package unnamed;

public class ModifierSet {
    public static ModifierChain background(Modifier modifier, long color, Object shape) {
        return ModifierElement.chain(modifier);
    }

    public static ModifierChain clip(Modifier modifier, Object shape) {
        return ModifierElement.chain(modifier);
    }

    public static ModifierChain fillMaxWidth(Modifier modifier) {
        return ModifierElement.chain(modifier).then(new OrientedAlignment(Orientation.Horizontal));
    }
}
