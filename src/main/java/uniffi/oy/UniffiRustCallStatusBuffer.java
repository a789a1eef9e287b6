/*
 * Keeps one zeroed native block per thread, sized to a status struct, that native calls write
 * their status into. RustBuffer's alloc and free reuse that block on every call.
 */
package uniffi.oy;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.util.Objects;

public final class UniffiRustCallStatusBuffer {
    public static final int $stable = 0;

    public static final UniffiRustCallStatusBuffer INSTANCE = new UniffiRustCallStatusBuffer();

    private UniffiRustCallStatusBuffer() {
    }

    private static final int size = new UniffiRustCallStatus().size();

    private
    static final
        ThreadLocal<Memory>
    buffer = new ThreadLocal<Memory>() {
        @Override
        public Memory initialValue() {
            Memory mem = new Memory(size);
            mem.clear();
            return mem;
        }
    };

    public final
        Pointer
    get() {
        return Objects.requireNonNull(buffer.get());
    }

    public final
        UniffiRustCallStatus
    takeFailure(Pointer buf) {
        final UniffiRustCallStatus status = new UniffiRustCallStatus();

        final Pointer pointer = status.getPointer();

        pointer.write(0L, buf.getByteArray(0L, size), 0, size);

        status.read();

        // Resetting the code byte makes the next call on this thread start from success. The
        // error-buffer bytes stay but go unread while the code is 0.
        buf.setByte(0L, (byte) 0);

        return status;
    }
}
