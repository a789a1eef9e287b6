/* Stand-in: Compose's arrangements (see Arrangement) under the name some files read them by. */
package unnamed;

public class LayoutDefaults {
    public static final Arrangement top = Arrangement.TOP;
}
