/* Stand-in: Compose Material3's theme (see cr2) under its other obfuscated name. */
package unnamed;

public final class gs2 extends cr2 {
    public static final gs2 DEFAULT = new gs2();
}
