/* Stand-in: Compose's Composer.Companion under another obfuscated name: a holds the empty-slot mark. */
package unnamed;

public final class pj0 {
    public static final oz a = qj0.a;
}
