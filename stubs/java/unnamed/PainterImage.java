/* Stand-in for a Compose Painter from a drawable resource; the node shows it by resource name. */
package unnamed;

public record PainterImage(int resId, String name) implements IconSource {
    @Override
    public String toString() {
        return name;
    }
}
