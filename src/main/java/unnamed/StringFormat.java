package unnamed;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Iterator;

import uniffi.yo.UniffiRustCallStatusBuffer;
import uniffi.yo.UniffiRustCallStatusErrorHandler;

/**
 * String joins and the sequence and call-status helpers of the uniffi bindings.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static String concat(Object value, String text) {
        return value + text;
    }

    // A sequence is its i32 element count and then the elements, which the caller writes.
    public static Iterator writeLength(Collection value, ByteBuffer buf) {
        buf.putInt(value.size());
        return value.iterator();
    }

    public static RuntimeException errorFrom(UniffiRustCallStatusBuffer buffer, Pointer status, UniffiRustCallStatusErrorHandler<? extends Exception> handler) {
        return CallStatusErrors.failure(buffer, status, handler);
    }

    public static RuntimeException create(UniffiRustCallStatusBuffer buffer, Pointer status, UniffiRustCallStatusErrorHandler<? extends Exception> handler) {
        return CallStatusErrors.failure(buffer, status, handler);
    }

    public static RuntimeException callStatusException(UniffiRustCallStatusBuffer buffer, Pointer status, UniffiRustCallStatusErrorHandler<? extends Exception> handler) {
        return CallStatusErrors.failure(buffer, status, handler);
    }

    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    // The start of an index message; the caller appends the size.
    public static StringBuilder startMessage(int index, String prefix, String middle) {
        return new StringBuilder(prefix).append(index).append(middle);
    }

    public static int scale(int value, int numerator, int denominator, int plus) {
        return value * numerator / denominator + plus;
    }
}
