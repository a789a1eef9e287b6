/* Stand-in: Compose's Icons.Outlined getters whose paths live in the library; the stand-in names each by its getter. */
package unnamed;

public final class OutlinedIcons {
    private static VectorImage photoLibrary;

    public static VectorImage photoLibrary() {
        if (photoLibrary == null) photoLibrary = new VectorImage("Outlined.PhotoLibrary", java.util.List.of());
        return photoLibrary;
    }
}
