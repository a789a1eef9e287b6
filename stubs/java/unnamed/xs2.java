/* Stand-in: Compose's MeasurePolicy under another obfuscated name (see tr2). */
package unnamed;

public interface xs2 extends tr2 {
}
