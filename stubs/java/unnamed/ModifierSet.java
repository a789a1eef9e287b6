/* Stand-in for Compose's background, clip and fillMaxWidth modifiers (the stand-in draws and lays out nothing). */
package unnamed;

public interface ModifierSet extends Modifier {
    // A name of Modifier too (ModifierChain extends it); these are its static modifiers.
    static ModifierChain background(Modifier modifier, long color, Object shape) {
        return ModifierElement.chain(modifier);
    }

    static ModifierChain clip(Modifier modifier, Object shape) {
        return ModifierElement.chain(modifier);
    }

    static ModifierChain fillMaxWidth(Modifier modifier) {
        return ModifierElement.chain(modifier).then(new OrientedAlignment(Orientation.Horizontal));
    }
}
