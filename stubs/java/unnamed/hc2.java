/* Stand-in: Compose's Spacer under an obfuscated name (an empty node with the modifier). */
package unnamed;

public final class hc2 {
    public static void d(Composer composer, Modifier modifier) {
        composer.emit().setModifier(modifier);
    }
}
