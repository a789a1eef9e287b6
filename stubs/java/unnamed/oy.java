/* Stand-in: Compose Material3's ButtonDefaults.buttonColors (container and content colour) under an obfuscated name. */
package unnamed;

public final class oy {
    public static long[] d(long containerColor, long contentColor, Composer composer, int changed) {
        return new long[] {containerColor, contentColor};
    }
}
