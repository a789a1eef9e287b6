/* Stand-in for Compose's Shape (outline of a surface or handle; the stand-in draws nothing). */
package unnamed;

public interface OutlineShape {
}
