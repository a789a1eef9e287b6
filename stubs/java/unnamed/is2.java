/* Stand-in: the Material3 theme composition local (see er2) under another obfuscated name. */
package unnamed;

public final class is2 {
    public static final CompositionLocal a = er2.a;
}
