/*
 * Stand-in for Compose's CompositionLocal (compositionLocalOf / staticCompositionLocalOf): a key
 * whose value comes from the composition, or from its default when nothing provides one.
 */
package unnamed;

public class CompositionLocal {
    final kotlin.jvm.functions.Function0 defaultFactory;

    public CompositionLocal(kotlin.jvm.functions.Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public Object defaultValue() {
        if (defaultFactory == null) throw new IllegalStateException("CompositionLocal not present");
        return defaultFactory.invoke();
    }

    /** local provides value, for a CompositionLocalProvider (see LocalProvider). */
    public ProvidedValue provide(Object value) {
        return new ProvidedValue(this, value);
    }
}
