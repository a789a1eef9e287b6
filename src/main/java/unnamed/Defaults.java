/*
 * Exposes one shared scoped value whose default comes from DefaultValueFactory's single instance.
 */
package unnamed;

public abstract class Defaults {

    public static final ScopedValue scope = SizeModifier.scopedValueOf(DefaultValueFactory.INSTANCE);
}
