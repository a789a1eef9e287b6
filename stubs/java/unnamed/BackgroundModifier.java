/* Stand-in: Compose's background modifier (see ModifierSet.background) under a name some files call. */
package unnamed;

public class BackgroundModifier {
    public static ModifierChain background(Modifier modifier, long color, Object shape) {
        return ModifierSet.background(modifier, color, shape);
    }
}
