/* Stand-in: the layout node constructor under an obfuscated name (see ce2). */
package unnamed;

public final class af2 {
    public static final Object S0 = UiNodeCompanion.INSTANCE;
}
