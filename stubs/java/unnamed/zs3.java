/* Stand-in: Compose Material's CircularProgressIndicator under an obfuscated name: a node marked "progress". */
package unnamed;

public final class zs3 {
    public static void a(Object modifier, long color, float strokeWidth, int strokeCap, float gapSize, Composer composer,
            int changed, int defaults) {
        LayoutDefaults.progressIndicator(modifier, color, null, composer, changed);
    }
}
