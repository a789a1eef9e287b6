/* Stand-in: Compose's columnMeasurePolicy under an obfuscated name (see LayoutPolicy). */
package unnamed;

public class jg0 extends kg0 {
}
