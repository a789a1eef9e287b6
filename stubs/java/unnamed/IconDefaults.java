/* Stand-in for Compose's Icons.Default: defaultIcon is the material icon the files take by default. */
package unnamed;

public class IconDefaults {
    private static final IconImage DEFAULT = new IconImage("icon");

    public static IconImage defaultIcon() {
        return DEFAULT;
    }
}
