/* Stand-in: Compose's Modifier.Companion (see ModifierCompanion) under its obfuscated name. */
package unnamed;

public final class jz2 implements gy2, EmptyModifier {
    public static final jz2 a = new jz2();
}
