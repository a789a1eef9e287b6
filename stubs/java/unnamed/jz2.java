/* Stand-in: Compose's Modifier.Companion (see ModifierCompanion) under its obfuscated name. */
package unnamed;

public final class jz2 extends ModifierCompanion {
    public static final jz2 a = Holder.EMPTY;
}
