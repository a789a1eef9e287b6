/* Stand-in for the Material3 theme values a composition reads through ThemeLocals (shapes). */
package unnamed;

public final class ThemeValues extends Theme {
    public static final ThemeValues DEFAULT = new ThemeValues(new Shapes(new OutlineShape() {
    }));
    public final Shapes shapes;

    public ThemeValues(Shapes shapes) {
        this.shapes = shapes;
    }
}
