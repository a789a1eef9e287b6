/* Stand-in: a name of Compose's ProvidedValue (see ProvidedValue). */
package unnamed;

public interface ColorState {
}
