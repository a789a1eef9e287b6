package unnamed;

/** Kotlin's UByte as the bindings box it: 8 bits read as unsigned, reached as X. */
public final class UByte {
    public final byte X;

    UByte(byte value) {
        this.X = value;
    }

    public static UByte a(byte value) {
        return new UByte(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UByte && ((UByte) other).X == X;
    }

    @Override
    public int hashCode() {
        return X;
    }

    @Override
    public String toString() {
        return Integer.toString(Byte.toUnsignedInt(X));
    }
}
