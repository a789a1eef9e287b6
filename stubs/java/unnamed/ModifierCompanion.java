/*
 * Stand-in for Compose's Modifier.Companion, the empty modifier. The one object is jz2.a (its
 * obfuscated name); an interface here, so that no class-loading order can see it unset.
 */
package unnamed;

public interface ModifierCompanion extends ModifierChain {
    jz2 INSTANCE = jz2.a;
    jz2 companion = jz2.a;
    jz2 empty = jz2.a;
}
