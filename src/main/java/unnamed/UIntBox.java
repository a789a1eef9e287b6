package unnamed;

/** A boxed UInt, its bits also reached as data. */
public class UIntBox extends UInt {
    public final int data;

    UIntBox(int value) {
        super(value);
        this.data = value;
    }

    public static UIntBox box(int value) {
        return new UIntBox(value);
    }
}
