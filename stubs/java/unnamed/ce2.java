/* Stand-in: the layout node constructor under an obfuscated name (the stand-in has one node kind; see Composer.createNode). */
package unnamed;

public final class ce2 {
    public static final v91 S0 = UiNodeCompanion.INSTANCE;
}
