package unnamed;

/**
 * Kotlin's ULong as the bindings box it: 64 bits read as unsigned. The Java files reach its bits as
 * X, the ListArgs boxes also as data, so every box is a ListArgs.
 */
public class ULong {
    public final long X;

    ULong(long value) {
        this.X = value;
    }

    public static ListArgs a(long value) {
        return new ListArgs(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ULong && ((ULong) other).X == X;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(X);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(X);
    }
}
