/* Stand-in for Compose's background, clip and fillMaxWidth modifiers (the stand-in draws and lays out nothing). */
package unnamed;

public interface ModifierSet extends Modifier {
    /**
     * Not a modifier: the settings' Delete Account button's content (a composable constant the page reaches under this
     * name): its label, the title of the page it opens.
     */
    IconSlot EMPTY = new IconSlot(-1630496214, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, f) -> {
        TextComposables.text("Delete Account", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (Composer) c, 0, 0, 131070);
        return kotlin.Unit.INSTANCE;
    });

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
