package unnamed;

/** Boxes a long as a ULong (ListArgs). */
public final class UnsignedLongs {
    private UnsignedLongs() {
    }

    public static ListArgs box(long value) {
        return new ListArgs(value);
    }
}
