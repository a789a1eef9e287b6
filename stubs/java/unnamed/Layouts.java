/* Stand-in: Compose's arrangements (see Arrangement) and materialize (see ComposeModifiers) under the name some files call. */
package unnamed;

public class Layouts {
    public static final Arrangement START = Arrangement.START;
    public static final Arrangement TOP = Arrangement.TOP;
    public static final Arrangement TOP_ARRANGEMENT = Arrangement.TOP;

    public static Arrangement spacedBy(float spacing) {
        return Arrangement.spacedBy(spacing);
    }

    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return ComposeModifiers.materialize(composer, modifier);
    }
}
