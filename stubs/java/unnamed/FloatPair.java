/* Stand-in for Compose's SizeElement (size / width / height in dp; layout ignored). */
package unnamed;

public final class FloatPair extends ModifierElement {
    public float width = Float.NaN;
    public float height = Float.NaN;
}
