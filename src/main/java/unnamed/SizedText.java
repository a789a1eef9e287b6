package unnamed;

/**
 * A text in the display face at a given size in sp with at most the given lines (the big "Yo"
 * and its line below it). Bit 4 of defaults: no modifier was given.
 */
public final class SizedText {
    private SizedText() {
    }

    public static void text(int sizeSp, int maxLines, int changed, int defaults, Composer composer, Object modifier,
            String text) {
        if ((defaults & 4) != 0) modifier = EmptyModifier.INSTANCE;
        TextStyleSpec style = new TextStyleSpec(0L, TextUnits.sp(sizeSp), null, Typefaces.displayFamily, 0L, 0, 0L, 0);
        TextContent.text(text, modifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, maxLines, 1, style, composer,
                0, 0, 0);
    }
}
