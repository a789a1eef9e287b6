/* Stand-in for Compose's empty-slot mark (Composer.Empty); the one instance is qj0.a, an oz. */
package unnamed;

public class EmptyMarker {
}
