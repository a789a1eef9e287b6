package unnamed;

/** A boxed UInt under the name the bindings' product checks take. */
public final class UnsignedInt extends UIntBox {
    public UnsignedInt(int value) {
        super(value);
    }
}
