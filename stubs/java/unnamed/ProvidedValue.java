/* Stand-in for Compose's ProvidedValue: a local and the value a CompositionLocalProvider gives it. ColorState is its other name. */
package unnamed;

public record ProvidedValue(CompositionLocal local, Object value) implements ColorState {
}
