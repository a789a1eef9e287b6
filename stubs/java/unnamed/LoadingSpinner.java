/* Stand-in: Compose Material's CircularProgressIndicator (see LayoutDefaults.progressIndicator) under a name some files call. */
package unnamed;

public class LoadingSpinner {
    public static void draw(Object modifier, long color, float strokeWidth, int strokeCap, float gapSize,
            Composer composer, int changed, int defaults) {
        LayoutDefaults.progressIndicator(modifier, color, null, composer, changed);
    }
}
