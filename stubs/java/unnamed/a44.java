/* Stand-in: Compose's TextStyle under an obfuscated name (see NodeKey). */
package unnamed;

public interface a44 {
}
