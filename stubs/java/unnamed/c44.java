/* Stand-in: Compose's TextStyle.Default under an obfuscated name. */
package unnamed;

public final class c44 {
    public static final NodeKey a = new NodeKey(0L, 0L, null, null, 0L, 0, 0L, -1);
}
