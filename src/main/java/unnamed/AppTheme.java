package unnamed;

/** The app's theme as the screens read it from ThemeKeys.THEME: its colours. */
public final class AppTheme {
    /** The light theme: Compose colours (ARGB in the high 32 bits). */
    public static final AppTheme LIGHT = new AppTheme(new Colors(0xFF000000L << 32, 0xFF757575L << 32));
    public final Colors colors;

    public AppTheme(Colors colors) {
        this.colors = colors;
    }

    public static final class Colors {
        public final long text;
        public final long subtle;

        public Colors(long text, long subtle) {
            this.text = text;
            this.subtle = subtle;
        }
    }
}
