/* Stand-in: a material icon's cache under an obfuscated name (its user builds the icon and keeps it in a). */
package unnamed;

public final class r82 {
    public static k22 a;
}
