/* Stand-in for Compose's FirstBaseline alignment line. */
package unnamed;

public final class AlignmentLines {
    public static final TextAlignmentLine firstBaseline = new TextAlignmentLine("FirstBaseline");
}
