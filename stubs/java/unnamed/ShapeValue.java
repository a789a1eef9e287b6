/* Stand-in: a name of Compose's Shape (see OutlineShape). */
package unnamed;

public interface ShapeValue extends OutlineShape {
}
