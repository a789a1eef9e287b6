/*
 * Value type whose instances all compare equal to each other, with a constant hash of 1, so any
 * two instances are interchangeable as map keys.
 */
package unnamed;

public final class ContentScaleValue {

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ContentScaleValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "ContentScale(value=1)";
    }
}
