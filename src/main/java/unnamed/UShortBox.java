package unnamed;

/** A boxed UShort. */
public final class UShortBox extends UShort {
    UShortBox(short value) {
        super(value);
    }

    public static UShortBox box(short value) {
        return new UShortBox(value);
    }
}
