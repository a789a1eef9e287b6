/* Stand-in for Material3's MaterialTheme values as some files read them: the colour scheme (ThemeValues extends it). */
package unnamed;

public class Theme {
    public final Palette palette = new Palette();
}
