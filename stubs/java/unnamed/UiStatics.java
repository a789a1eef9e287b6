/* Stand-in: Compose UI statics under the name some files use: readLocal reads a local from a node's locals map; cameraswitch caches an icon built by its first user. */
package unnamed;

public final class UiStatics {
    public static VectorImage cameraswitch;

    public static Object readLocal(Object map, Object key) {
        return ((LocalsMap) map).get(key);
    }
}
