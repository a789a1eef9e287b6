/* Stand-in for Compose Material's TopAppBarColors under an obfuscated name (kept only; the stand-in draws nothing). */
package unnamed;

public final class w25 {
    public static final w25 DEFAULT = new w25();
}
