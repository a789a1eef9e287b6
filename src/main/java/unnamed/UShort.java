package unnamed;

/** Kotlin's UShort as the bindings box it: 16 bits read as unsigned, reached as X or data. */
public class UShort {
    public final short X;
    public final short data;

    UShort(short value) {
        this.X = value;
        this.data = value;
    }

    public static UShortBox a(short value) {
        return new UShortBox(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UShort && ((UShort) other).X == X;
    }

    @Override
    public int hashCode() {
        return X;
    }

    @Override
    public String toString() {
        return Integer.toString(Short.toUnsignedInt(X));
    }
}
