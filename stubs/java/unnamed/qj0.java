/* Stand-in for Compose's Composer.Companion under its obfuscated name: a holds the empty-slot mark. */
package unnamed;

public final class qj0 {
    public static final oz a = new oz();
}
