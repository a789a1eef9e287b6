/* Stand-in: a name of Compose's empty-slot mark (see EmptyMarker); pj0.a is it. */
package unnamed;

public interface mz extends EmptyValue {
}
