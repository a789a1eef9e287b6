/*
 * Stand-in for Compose's Updater.set on a layout node (the ComposeUiNode setters): a value the
 * body sets on the node it emits. Of these (measure policy, locals, key hash, modifier) only the
 * modifier carries what the screen does, so the node takes modifiers and keeps no other value.
 * KeyHashSetter, x92 and xc2 are its other names.
 */
package unnamed;

public class ComposeSetter {
    public static void set(Object setter, Composer composer, Object value) {
        if (value instanceof Modifier) composer.currentNode().setModifier(value);
    }

    /** Compose re-applies the key hash to a reused node here; the stand-in keeps none. */
    public static void applyKeyHash(Composer composer) {
    }
}
