package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Bytes are an i32 length and then the bytes, at the top level as well as nested.
 */
public final class FfiConverterByteArray implements FfiConverterRustBuffer<byte[]> {
    public static final FfiConverterByteArray INSTANCE = new FfiConverterByteArray();

    private FfiConverterByteArray() {
    }

    @Override
    public byte[] read(ByteBuffer buf) {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return bytes;
    }

    @Override
    public long allocationSize_I7RO_PI(byte[] value) {
        return 4L + value.length;
    }

    @Override
    public void write(byte[] value, ByteBuffer buf) {
        buf.putInt(value.length);
        buf.put(value);
    }
}
