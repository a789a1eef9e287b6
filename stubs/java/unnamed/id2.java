/* Stand-in for Compose's LayoutDirection under an obfuscated name. */
package unnamed;

public enum id2 {
    Ltr,
    Rtl
}
