/* Stand-in: a cached material icon (m1, set by its user) under an obfuscated name. */
package unnamed;

public final class pp5 {
    public static k22 m1;
}
