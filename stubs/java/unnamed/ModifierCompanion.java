/* Stand-in for Compose's Modifier.Companion, the empty modifier; jz2 is its obfuscated name. */
package unnamed;

public class ModifierCompanion implements Modifier2, UiModifier, mz2, jy2 {
    public static final ModifierCompanion INSTANCE = Holder.EMPTY;
    public static final ModifierCompanion companion = Holder.EMPTY;

    /** Made here so that jz2.a and INSTANCE are one object whichever class loads first. */
    static final class Holder {
        static final jz2 EMPTY = new jz2();
    }
}
