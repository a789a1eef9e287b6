/*
 * Stand-in for Compose Material's Text: emits a node that shows the text. Styling (colour, sizes,
 * font, lines) is taken and left, as the stand-in draws nothing. The other names the files call it
 * by (TextComponents, TextComponent, TextContent, Texts, Labels, z05, hz4) extend this class.
 */
package unnamed;

public class TextComposables {
    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        UiNode node = composer.emit();
        node.text = text;
        node.setModifier(modifier);
    }
}
