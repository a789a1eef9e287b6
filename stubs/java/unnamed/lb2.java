/* Stand-in: a material icon getter under an obfuscated name (see o65.Q). */
package unnamed;

public final class lb2 {
    private static k22 icon;

    public static k22 u() {
        if (icon == null) icon = new k22("lb2.u", java.util.List.of());
        return icon;
    }
}
