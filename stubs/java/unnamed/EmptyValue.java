/* Stand-in: a name of Compose's empty-slot mark (see EmptyMarker). */
package unnamed;

public interface EmptyValue {
}
