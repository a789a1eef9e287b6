/* Stand-in for a Compose material icon (an ImageVector): the node shows it by name. */
package unnamed;

public class IconImage implements IconSource {
    public final String name;

    public IconImage(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
