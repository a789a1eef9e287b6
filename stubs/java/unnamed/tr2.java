/* Stand-in: Compose's MeasurePolicy under an obfuscated name (see LayoutPolicy); ew and SlotDefault are Box's. */
package unnamed;

public interface tr2 extends MeasurePolicy, MeasureRule {
}
