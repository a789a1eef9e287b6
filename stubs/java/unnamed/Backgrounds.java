/* Stand-in: Compose's background modifier under a name some files call (see ModifierSet.background). */
package unnamed;

public class Backgrounds {
    public static ModifierChain background(Modifier modifier, long color, Object shape) {
        return ModifierSet.background(modifier, color, shape);
    }
}
