/*
 * Lays out for JNA a native table of five callback slots: free and clone, then lock, held and
 * unlock. FieldOrder pins that sequence because native code finds each slot by its position. A
 * table is built with all five callbacks or empty with every slot null. uniffiSetValue$app copies
 * all five slots from another table into this one. UniffiByValue keeps the identical layout but is
 * handed across the boundary as a value.
 */
package uniffi.yo;

import com.sun.jna.Structure;

/**
 * Reordering these names would shift every slot after the change, so native calls would land on
 * the wrong callback.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "lock", "held", "unlock"})
public class UniffiVTableCallbackInterfaceStateLock extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;

    public UniffiCallbackInterfaceStateLockMethod0 lock;
    public UniffiCallbackInterfaceStateLockMethod1 held;
    public UniffiCallbackInterfaceStateLockMethod2 unlock;

    public UniffiVTableCallbackInterfaceStateLock(
        UniffiCallbackInterfaceFree uniffiFree,
        UniffiCallbackInterfaceClone uniffiClone,
        UniffiCallbackInterfaceStateLockMethod0 lock,
        UniffiCallbackInterfaceStateLockMethod1 held,
        UniffiCallbackInterfaceStateLockMethod2 unlock
    ) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.lock = lock;
        this.held = held;
        this.unlock = unlock;
    }

    // Every slot starts null; they are expected to be filled, for instance through
    // uniffiSetValue$app, before native code calls the table.
    public UniffiVTableCallbackInterfaceStateLock() {
        this(
            (UniffiCallbackInterfaceFree) null,
            (UniffiCallbackInterfaceClone) null,
            (UniffiCallbackInterfaceStateLockMethod0) null,
            (UniffiCallbackInterfaceStateLockMethod1) null,
            (UniffiCallbackInterfaceStateLockMethod2) null
        );
    }

    // Copies all five Java fields together; native memory matches them only after JNA next writes
    // the struct.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceStateLock other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.lock = other.lock;
        this.held = other.held;
        this.unlock = other.unlock;
    }

    // Adds JNA's ByValue marker, so the five slots are copied into a call rather than passed by
    // address.
    public static final class UniffiByValue
        extends UniffiVTableCallbackInterfaceStateLock
        implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(
            UniffiCallbackInterfaceFree uniffiFree,
            UniffiCallbackInterfaceClone uniffiClone,
            UniffiCallbackInterfaceStateLockMethod0 lock,
            UniffiCallbackInterfaceStateLockMethod1 held,
            UniffiCallbackInterfaceStateLockMethod2 unlock
        ) {
            super(uniffiFree, uniffiClone, lock, held, unlock);
        }

        public UniffiByValue() {
            this(
                (UniffiCallbackInterfaceFree) null,
                (UniffiCallbackInterfaceClone) null,
                (UniffiCallbackInterfaceStateLockMethod0) null,
                (UniffiCallbackInterfaceStateLockMethod1) null,
                (UniffiCallbackInterfaceStateLockMethod2) null
            );
        }
    }

    public static final int $stable = 8;
}
