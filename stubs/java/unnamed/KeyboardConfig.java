/* Stand-in for Compose's KeyboardOptions under a readable name: capitalization and IME action (kept only). */
package unnamed;

public record KeyboardConfig(int capitalization, int imeAction) {
}
