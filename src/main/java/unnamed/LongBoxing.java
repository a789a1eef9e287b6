package unnamed;

/** Boxes a long as a ULong (ListArgs). */
public final class LongBoxing {
    private LongBoxing() {
    }

    public static ListArgs box(long value) {
        return new ListArgs(value);
    }
}
