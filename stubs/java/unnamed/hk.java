/* Stand-in: Compose's Arrangement.Vertical under an obfuscated name (see Arrangement). */
package unnamed;

public interface hk {
}
