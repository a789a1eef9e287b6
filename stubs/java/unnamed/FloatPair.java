/* Stand-in for Compose's SizeElement (size / width / height, or heightIn's bounds, in dp; layout ignored). */
package unnamed;

public final class FloatPair extends ModifierElement {
    public float width = Float.NaN;
    public float height = Float.NaN;
    public float minHeight = Float.NaN;
    public float maxHeight = Float.NaN;
}
