/* Stand-in for Material3's colour tokens: the stand-in draws no colour, so a token resolves to Color.Unspecified. */
package unnamed;

public final class ColorTokens {
    /** Compose's Color.Unspecified. */
    public static final long UNSPECIFIED = 0x10L;

    public static long resolve(int token, Composer composer) {
        return UNSPECIFIED;
    }
}
