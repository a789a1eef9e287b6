/*
 * Encodes Strings as UTF-8 in two layouts. lift and lower move a whole RustBuffer that holds only
 * the string bytes, with the buffer's own length giving the size. read and write instead put a
 * four-byte byte count before the bytes, inside a larger buffer. Both encoding paths go through
 * toUtf8, which reports malformed input rather than replacing it.
 */
package uniffi.yo;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final int $stable = 0;
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    private FfiConverterString() {
    }

    @Override
    public long allocationSize_I7RO_PI(String value) {
        // Up to three UTF-8 bytes per char, plus the length prefix.
        return 4 + (((long) value.length()) * 3L);
    }

    @Override
    public String lift(RustBuffer.ByValue rbuf) {
        // The finally block frees the RustBuffer whether or not decoding succeeds, so callers must
        // not use rbuf after lift returns or throws.
        try {
            byte[] byteArr = new byte[((int) rbuf.len)];
            ByteBuffer buf = rbuf.asByteBuffer();
            buf.get(byteArr);
            return new String(byteArr, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.free$app(rbuf);
        }
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        ByteBuffer byteBuf = toUtf8(value);
        // The allocation uses the encoded byte count, which can exceed value.length() when
        // characters need more than one byte.
        RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$app(byteBuf.limit());
        ByteBuffer buf = rbuf.asByteBuffer();
        buf.put(byteBuf);
        return rbuf;
    }

    @Override
    public String read(ByteBuffer buf) {
        byte[] byteArr = new byte[buf.getInt()];
        buf.get(byteArr);
        return new String(byteArr, Charsets.UTF_8);
    }

    public final ByteBuffer toUtf8(String value) {
        try {
            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            // With REPORT set, bad input such as an unpaired surrogate makes encode throw a
            // checked CharacterCodingException, which rethrow then passes on unchecked.
            ByteBuffer encode = encoder.encode(CharBuffer.wrap(value));
            return encode;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        ByteBuffer byteBuf = toUtf8(value);
        buf.putInt(byteBuf.limit());
        buf.put(byteBuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
