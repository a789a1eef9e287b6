/*
 * Lays out for JNA a native table of three callback slots: free, clone and failure, in the order
 * FieldOrder gives. The native side reads slots by position, so that order must not change. Tables
 * are built with all three callbacks or empty with nulls. uniffiSetValue$app copies each slot from
 * another table, and UniffiByValue passes the same layout by value.
 */
package uniffi.yo;

import com.sun.jna.Structure;

@Structure.FieldOrder({"uniffiFree", "uniffiClone", "failure"})
public class UniffiVTableCallbackInterfaceStateDiagnostics extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;

    public UniffiCallbackInterfaceStateDiagnosticsMethod0 failure;

    public UniffiVTableCallbackInterfaceStateDiagnostics(
        UniffiCallbackInterfaceFree uniffiFree,
        UniffiCallbackInterfaceClone uniffiClone,
        UniffiCallbackInterfaceStateDiagnosticsMethod0 failure
    ) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.failure = failure;
    }

    // All three slots start null and need filling before native code calls through the table.
    public UniffiVTableCallbackInterfaceStateDiagnostics() {
        this(
            (UniffiCallbackInterfaceFree) null,
            (UniffiCallbackInterfaceClone) null,
            (UniffiCallbackInterfaceStateDiagnosticsMethod0) null
        );
    }

    // Updates only the Java fields; JNA writes them to native memory on the next write of the
    // struct.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceStateDiagnostics other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.failure = other.failure;
    }

    // Marked ByValue so JNA passes the table as a struct value, not a pointer.
    public static final class UniffiByValue
        extends UniffiVTableCallbackInterfaceStateDiagnostics
        implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(
            UniffiCallbackInterfaceFree uniffiFree,
            UniffiCallbackInterfaceClone uniffiClone,
            UniffiCallbackInterfaceStateDiagnosticsMethod0 failure
        ) {
            super(uniffiFree, uniffiClone, failure);
        }

        public UniffiByValue() {
            this(
                (UniffiCallbackInterfaceFree) null,
                (UniffiCallbackInterfaceClone) null,
                (UniffiCallbackInterfaceStateDiagnosticsMethod0) null
            );
        }
    }

    public static final int $stable = 8;
}
