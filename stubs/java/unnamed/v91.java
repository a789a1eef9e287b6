/* Stand-in: Compose's layout node constructor under an obfuscated name (ce2.S0). */
package unnamed;

public interface v91 {
}
