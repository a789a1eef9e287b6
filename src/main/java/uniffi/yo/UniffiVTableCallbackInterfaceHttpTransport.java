/*
 * Lays out for JNA a native table of four callback slots: free and clone, then request and opened,
 * in the order FieldOrder fixes, since the native side reads each slot by position. A table is
 * built either with all four callbacks or empty with nulls. uniffiSetValue$app copies every slot
 * from another table. UniffiByValue keeps the same layout but is passed by value.
 */
package uniffi.yo;

import com.sun.jna.Structure;

@Structure.FieldOrder({"uniffiFree", "uniffiClone", "request", "opened"})
public class UniffiVTableCallbackInterfaceHttpTransport extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;

    public UniffiCallbackInterfaceHttpTransportMethod0 request;
    public UniffiCallbackInterfaceHttpTransportMethod1 opened;

    public UniffiVTableCallbackInterfaceHttpTransport(
        UniffiCallbackInterfaceFree uniffiFree,
        UniffiCallbackInterfaceClone uniffiClone,
        UniffiCallbackInterfaceHttpTransportMethod0 request,
        UniffiCallbackInterfaceHttpTransportMethod1 opened
    ) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.request = request;
        this.opened = opened;
    }

    // Leaves every slot null until it is filled, for example through uniffiSetValue$app.
    public UniffiVTableCallbackInterfaceHttpTransport() {
        this(
            (UniffiCallbackInterfaceFree) null,
            (UniffiCallbackInterfaceClone) null,
            (UniffiCallbackInterfaceHttpTransportMethod0) null,
            (UniffiCallbackInterfaceHttpTransportMethod1) null
        );
    }

    // Copies only the Java fields; the native memory matches them once JNA next writes the struct,
    // such as before passing it to native code.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceHttpTransport other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.request = other.request;
        this.opened = other.opened;
    }

    // Adds JNA's ByValue marker, so the table is passed and returned as a struct value rather than
    // as a pointer.
    public static final class UniffiByValue
        extends UniffiVTableCallbackInterfaceHttpTransport
        implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(
            UniffiCallbackInterfaceFree uniffiFree,
            UniffiCallbackInterfaceClone uniffiClone,
            UniffiCallbackInterfaceHttpTransportMethod0 request,
            UniffiCallbackInterfaceHttpTransportMethod1 opened
        ) {
            super(uniffiFree, uniffiClone, request, opened);
        }

        public UniffiByValue() {
            this(
                (UniffiCallbackInterfaceFree) null,
                (UniffiCallbackInterfaceClone) null,
                (UniffiCallbackInterfaceHttpTransportMethod0) null,
                (UniffiCallbackInterfaceHttpTransportMethod1) null
            );
        }
    }

    public static final int $stable = 8;
}
