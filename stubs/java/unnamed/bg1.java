/* Stand-in for Compose's WindowInsets (zero on every side; the host shows no system bars) under an obfuscated name. */
package unnamed;

public final class bg1 {
    public final Insets insets = Insets.NONE;
}
