/* Stand-in: Compose Material3's theme composition local under an obfuscated name (the default theme unless provided). */
package unnamed;

public final class er2 {
    public static final CompositionLocal a = new CompositionLocal(() -> gs2.DEFAULT);
}
