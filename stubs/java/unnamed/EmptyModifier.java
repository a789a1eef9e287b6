/* Stand-in: Compose's empty Modifier (see ModifierCompanion) under a name some files read it by. */
package unnamed;

public interface EmptyModifier extends ModifierCompanion {
    jz2 INSTANCE = jz2.a;
}
