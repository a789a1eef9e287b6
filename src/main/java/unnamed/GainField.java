/*
 * Unpacks bit fields of an int into a name index, an originator and a signed gain in tenths, and
 * compares results by value across all three fields.
 */
package unnamed;

public final class GainField {
    public int name;
    public int originator;
    public float gain;

    @Override
    public final String toString() { return "GainField{name=" + name + ", originator=" + originator + ", gain=" + gain + "}"; }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GainField)) return false;
        GainField that = (GainField)o;
        // Float.compare keeps equals consistent with Float.hashCode, so NaN equals NaN, while 0.0
        // and -0.0 differ.
        return this.name == that.name && this.originator == that.originator && Float.compare(this.gain, that.gain) == 0;
    }

    @Override
    public final int hashCode() {
        int _h = (this.name * 31 + this.originator) * 31;
        return Float.hashCode(this.gain) + _h;
    }

    public static GainField fromBits(int bits) {
        // bits 13-15: name; 0 means no field is present
        int nameIdx = (bits >> 13) & 0x7;
        if (nameIdx == 0) return null;

        // bits 10-12: originator
        int originator = (bits >> 10) & 0x7;

        // bits 0-8: magnitude in tenths, bit 9: sign
        int rawValue = bits & 0x1FF;
        int sign = (bits & 0x200) != 0 ? -1 : 1;
        // Example: 0x2219 gives name 1, originator 0, sign bit set and magnitude 25, so gain is
        // -2.5; gains range from -51.1 to 51.1.
        float gain = rawValue * sign / 10f;

        GainField _result = new GainField();
        _result.name = nameIdx;
        _result.originator = originator;
        _result.gain = gain;
        return _result;
    }
}
