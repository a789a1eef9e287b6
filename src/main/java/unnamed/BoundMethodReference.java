package unnamed;

/**
 * A method reference bound to its receiver (as Kotlin compiles `model::clearError`; name and
 * signature say which method): a() calls it. Kind 15: the problem banner's clear (AccountRecovery.clearError).
 */
public final class BoundMethodReference implements io1 {
    public final Object receiver;
    public final String name;
    public final byte kind;

    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            byte kind) {
        this.receiver = receiver;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object a() {
        ((AccountRecovery) receiver).clearError();
        return kotlin.Unit.INSTANCE;
    }
}
