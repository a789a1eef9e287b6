package unnamed;

/**
 * The app's type families: the display face is the heavy sans-serif the widget labels are drawn
 * with too (see TypefaceProvider).
 */
public final class Typefaces {
    public static final TypefaceFamily displayFamily = new TextFont("sans-serif-black");

    private Typefaces() {
    }
}
