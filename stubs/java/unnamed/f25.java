/* Stand-in: Compose's FontFamily.Default under an obfuscated name. */
package unnamed;

public final class f25 {
    public static final ol1 a = new ol1() {
        @Override
        public String toString() {
            return "Default";
        }
    };
}
