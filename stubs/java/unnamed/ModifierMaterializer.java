/* Stand-in: materializeModifier (see ComposeModifiers) under a name some files call. */
package unnamed;

public class ModifierMaterializer extends ComposeModifiers {
}
