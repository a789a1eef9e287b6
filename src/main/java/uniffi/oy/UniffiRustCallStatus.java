/*
 * JNA struct for the status a native call reports: a code byte followed by an error buffer. Code 0
 * is success, 1 an error and 2 a panic. Any other value answers false to all three checks.
 */
package uniffi.oy;

import com.sun.jna.Structure;

@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {
    public byte code;
    public RustBuffer.ByValue error_buf;

    public UniffiRustCallStatus() {
        this.error_buf = new RustBuffer.ByValue();
    }

    public final boolean isSuccess() {
        return code == 0;
    }

    public final boolean isError() {
        return code == 1;
    }

    public final boolean isPanic() {
        return code == 2;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a by-value status from a code and a buffer, storing the given buffer object
         * itself.
         */
        public final ByValue create(byte callStatus, RustBuffer.ByValue rustBuffer) {
            UniffiRustCallStatus.ByValue rustCallStatus = new UniffiRustCallStatus.ByValue();

            rustCallStatus.code = callStatus;
            rustCallStatus.error_buf = rustBuffer;

            return rustCallStatus;
        }
    }

    public static final class ByValue extends UniffiRustCallStatus implements Structure.ByValue {
        public static final int $stable = 8;
    }

    public static final int $stable = 8;

    public static final Companion Companion = new Companion();
}
