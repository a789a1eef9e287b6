/* Stand-in: Compose's arrangements (see Arrangement) under the name some files read them by. */
package unnamed;

public class Arrangements {
    public static final Arrangement TOP = Arrangement.TOP;
    public static final Arrangement CENTER = Arrangement.CENTER;
    public static final Arrangement START = Arrangement.START;
    public static final Arrangement start = Arrangement.START;
}
