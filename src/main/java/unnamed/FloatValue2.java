/*
 * A FloatBase subtype that holds one float, fixed at construction.
 */
package unnamed;

public final class FloatValue2 extends FloatBase {
    public final float value;

    public FloatValue2(float f) {
        this.value = f;
    }
}
