/* Stand-in: Compose's Icons.AutoMirrored cache: each icon is built by its first user and kept here. */
package unnamed;

public final class AutoMirroredIcons {
    public static VectorImage arrowForward;
}
