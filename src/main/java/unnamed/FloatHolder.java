/*
 * A mutable holder for one boxed Float, set from a primitive float at construction.
 */
package unnamed;

public final class FloatHolder {
    public Float value;

    public FloatHolder(float value) {
        this.value = value;
    }
}
