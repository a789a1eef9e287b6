package unnamed;

/** Boxes a long as a ULong (ListArgs). */
public final class UnsignedLong {
    private UnsignedLong() {
    }

    public static ListArgs of(long value) {
        return new ListArgs(value);
    }
}
