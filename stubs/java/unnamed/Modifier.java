/*
 * Stand-in for Compose's Modifier: a chain of elements that a node takes. Only what the screen
 * shows or does matters here (click and hold handlers, semantics text), so layout and drawing
 * elements are links that add nothing. Modifier2, UiModifier, mz2 and jy2 are its other names.
 */
package unnamed;

public interface Modifier {
    default Modifier then(Modifier other) {
        if (other == null || other instanceof ModifierCompanion) return this;
        if (this instanceof ModifierCompanion) return other;
        return new ModifierElement(this, other);
    }

    /** Gives the node what this link carries. */
    default void applyTo(UiNode node) {
    }
}
