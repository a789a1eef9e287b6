/*
 * Lays out for JNA a native table of four callback slots: free and clone, followed by begin and
 * end. FieldOrder fixes that sequence, and the native side depends on it to locate each slot. A
 * table is made either with every callback given or empty with nulls. uniffiSetValue$app
 * overwrites all four slots from another table. UniffiByValue shares the layout for passing by
 * value.
 */
package uniffi.yo;

import com.sun.jna.Structure;

@Structure.FieldOrder({"uniffiFree", "uniffiClone", "begin", "end"})
public class UniffiVTableCallbackInterfaceStateAccess extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;

    public UniffiCallbackInterfaceStateAccessMethod0 begin;
    public UniffiCallbackInterfaceStateAccessMethod1 end;

    public UniffiVTableCallbackInterfaceStateAccess(
        UniffiCallbackInterfaceFree uniffiFree,
        UniffiCallbackInterfaceClone uniffiClone,
        UniffiCallbackInterfaceStateAccessMethod0 begin,
        UniffiCallbackInterfaceStateAccessMethod1 end
    ) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.begin = begin;
        this.end = end;
    }

    // Starts with all four slots null; they must be set before native code invokes the table.
    public UniffiVTableCallbackInterfaceStateAccess() {
        this(
            (UniffiCallbackInterfaceFree) null,
            (UniffiCallbackInterfaceClone) null,
            (UniffiCallbackInterfaceStateAccessMethod0) null,
            (UniffiCallbackInterfaceStateAccessMethod1) null
        );
    }

    // Replaces all four slots at once, so the table never mixes slots from two sources; JNA writes
    // the new values to native memory on its next write.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceStateAccess other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.begin = other.begin;
        this.end = other.end;
    }

    // The ByValue marker tells JNA to copy the whole table into a call instead of passing its
    // address.
    public static final class UniffiByValue
        extends UniffiVTableCallbackInterfaceStateAccess
        implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(
            UniffiCallbackInterfaceFree uniffiFree,
            UniffiCallbackInterfaceClone uniffiClone,
            UniffiCallbackInterfaceStateAccessMethod0 begin,
            UniffiCallbackInterfaceStateAccessMethod1 end
        ) {
            super(uniffiFree, uniffiClone, begin, end);
        }

        public UniffiByValue() {
            this(
                (UniffiCallbackInterfaceFree) null,
                (UniffiCallbackInterfaceClone) null,
                (UniffiCallbackInterfaceStateAccessMethod0) null,
                (UniffiCallbackInterfaceStateAccessMethod1) null
            );
        }
    }

    public static final int $stable = 8;
}
