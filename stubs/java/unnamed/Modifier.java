/*
 * Stand-in for Compose's Modifier: a chain of elements that a node takes. Only what the screen
 * shows or does matters here (click and hold handlers, semantics text), so layout and drawing
 * elements are links that add nothing. Modifier2, UiModifier, mz2 and jy2 are its other names;
 * ModifierChain joins them, and every modifier made is one.
 */
package unnamed;

public interface Modifier {
    /** Every modifier made is a ModifierChain, so the result is every name of Modifier at once. */
    ModifierChain then(Modifier other);

    /** Gives the node what this link carries. */
    default void applyTo(UiNode node) {
    }
}
