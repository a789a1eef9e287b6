/*
 * Stand-in for Compose's Arrangement: how a row or column spaces its children (kept only, as the
 * stand-in lays nothing out). Arrangements, Layouts, LayoutStatics and LayoutDefaults hold them.
 */
package unnamed;

public record Arrangement(String name, float spacing) implements hk {
    public static final Arrangement TOP = new Arrangement("Top", 0f);
    public static final Arrangement CENTER = new Arrangement("Center", 0f);
    public static final Arrangement START = new Arrangement("Start", 0f);

    public static Arrangement spacedBy(float spacing) {
        return new Arrangement("spacedBy", spacing);
    }
}
