/* Stand-in: Compose's Modifier.Companion under another obfuscated name (see ModifierCompanion); a is the one empty modifier. */
package unnamed;

public interface gy2 extends ModifierCompanion {
    jz2 a = jz2.a;
}
