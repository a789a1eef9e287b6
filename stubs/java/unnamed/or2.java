/* Stand-in for Compose's Measurable under an obfuscated name: m is its parent data. */
package unnamed;

public interface or2 {
    Object m();
}
