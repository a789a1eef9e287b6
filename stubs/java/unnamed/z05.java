/* Stand-in: Compose Material's Text (see TextComposables) under an obfuscated name. */
package unnamed;

/**
 * Forwards every Text argument unchanged to the inherited TextComposables.text helper.
 */
public class z05 extends TextComposables {
    public static void b(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, decoration, align, lineHeight,
                overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
