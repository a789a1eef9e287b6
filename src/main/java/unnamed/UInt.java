package unnamed;

/** Kotlin's UInt as the bindings box it: 32 bits read as unsigned, reached as X or value. */
public class UInt {
    public final int X;
    public final int value;

    UInt(int value) {
        this.X = value;
        this.value = value;
    }

    public static UIntBox a(int value) {
        return new UIntBox(value);
    }

    public static UIntBox of(int value) {
        return new UIntBox(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UInt && ((UInt) other).X == X;
    }

    @Override
    public int hashCode() {
        return X;
    }

    @Override
    public String toString() {
        return Integer.toUnsignedString(X);
    }
}
