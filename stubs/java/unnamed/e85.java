/* Stand-in: Compose layout pieces under an obfuscated name: e0 materialize (see ComposeModifiers), a/c the Start/Top arrangements. */
package unnamed;

public class e85 {
    public static final Arrangement a = Arrangement.START;
    public static final Arrangement c = Arrangement.TOP;

    public static ModifierChain e0(Composer composer, Modifier modifier) {
        return ComposeModifiers.materialize(composer, modifier);
    }
}
