/* Stand-in: Compose's node property setter under an obfuscated name (SetterKey is one). */
package unnamed;

public interface si0 {
}
