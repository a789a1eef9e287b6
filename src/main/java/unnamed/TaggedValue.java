/*
 * Holds an int tag and an object value, both final fields set once in the constructor.
 */
package unnamed;

public final class TaggedValue extends ValueBase {
    public final Object value;
    public final int tag;

    public TaggedValue(int tag, Object value) {
        this.value = value;
        this.tag = tag;
    }
}
