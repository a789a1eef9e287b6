/* Stand-in for Compose's KeyboardOptions under an obfuscated name: capitalization and IME action (kept only). */
package unnamed;

public final class lc2 {
    public final int capitalization;
    public final int imeAction;

    public lc2(int capitalization, int imeAction) {
        this.capitalization = capitalization;
        this.imeAction = imeAction;
    }
}
