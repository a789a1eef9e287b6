/*
 * Stand-in for Compose's empty-slot mark (Composer.Empty); the one instance is qj0.a, an oz. An
 * interface, so that no class-loading order can see INSTANCE unset.
 */
package unnamed;

public interface EmptyMarker extends EmptyValue {
    EmptyValue INSTANCE = qj0.a;
}
