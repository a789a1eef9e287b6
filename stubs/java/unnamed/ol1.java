/* Stand-in: Compose's FontFamily under an obfuscated name (see TextFont). */
package unnamed;

public interface ol1 {
}
