/* Stand-in: Compose's arrangements (see Arrangement) under the name some files read them by. */
package unnamed;

public class Layouts {
    public static final Arrangement START = Arrangement.START;
    public static final Arrangement TOP = Arrangement.TOP;
    public static final Arrangement TOP_ARRANGEMENT = Arrangement.TOP;

    public static Arrangement spacedBy(float spacing) {
        return Arrangement.spacedBy(spacing);
    }
}
