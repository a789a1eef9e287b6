/* Stand-in: Compose's arrangements (see Arrangement) under the name some files read them by. */
package unnamed;

public class LayoutStatics {
    public static final Arrangement center = Arrangement.CENTER;

    public static Arrangement spacedBy(float spacing) {
        return Arrangement.spacedBy(spacing);
    }
}
