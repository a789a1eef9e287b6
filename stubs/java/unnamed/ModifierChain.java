/* Stand-in: Compose's Modifier under all its names at once (see Modifier); then links other after this. */
package unnamed;

public interface ModifierChain extends Modifier2, UiModifier, mz2, jy2, ModifierSet, ModifierState {
    @Override
    default ModifierChain then(Modifier other) {
        if (other == null || other instanceof ModifierCompanion) return this;
        if (this instanceof ModifierCompanion) {
            return other instanceof ModifierChain chain ? chain : new ModifierElement(null, other);
        }
        return new ModifierElement(this, other);
    }
}
