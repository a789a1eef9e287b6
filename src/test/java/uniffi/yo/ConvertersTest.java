/*
 * Checks the byte layouts the generated FfiConverters write and read, using heap ByteBuffers only.
 * The written helper sizes a buffer from the converter's allocationSize_I7RO_PI, writes the value
 * and flips the buffer so reads start at offset 0. The bytes helper copies the remaining bytes
 * through a duplicate, leaving the buffer's position where it was so it can still be read back.
 * Records, optionals, sequences and error variants are each written, inspected and read again.
 */
package uniffi.yo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The wire forms the bindings' own converters write and read (big-endian, no padding), without the
 * native library.
 */
public class ConvertersTest {
    private static <T> ByteBuffer written(FfiConverter<T, ?> converter, T value) {
        // The buffer is exactly the reported size, so an undercount makes write overflow;
        // ByteBuffer.allocate is big-endian by default.
        ByteBuffer buf = ByteBuffer.allocate((int) converter.allocationSize_I7RO_PI(value));
        converter.write(value, buf);
        buf.flip();
        return buf;
    }

    private static byte[] bytes(ByteBuffer buf) {
        byte[] out = new byte[buf.remaining()];
        buf.duplicate().get(out);
        return out;
    }

    @Test
    public void recordWithUnsignedFieldsRoundTrips() {
        // (byte) 200 is -56 as a Java byte but still 0xC8 on the wire, and -1L fills the second
        // u64 with all ones.
        YoDevice device = new YoDevice((byte) 200, 1_700_000_000_000L, -1L, "yo", null, null);
        ByteBuffer buf = written(FfiConverterTypeYoDevice.INSTANCE, device);
        // u8 200, then the two u64 times, the app string and an absent name.
        assertEquals((byte) 0xC8, buf.get(0));
        assertEquals(1_700_000_000_000L, buf.getLong(1));
        // 24 bytes: one u8, two 8-byte longs, a 4-byte length plus the 2 bytes of "yo", and one
        // absent-tag byte.
        assertEquals(1 + 8 + 8 + 4 + 2 + 1, buf.remaining());
        assertEquals(device, FfiConverterTypeYoDevice.INSTANCE.read(buf));
        // Reading back consumes every written byte.
        assertEquals(0, buf.remaining());
    }

    @Test
    public void optionalIsATagByteThenTheValue() {
        assertArrayEquals(new byte[] {0}, bytes(written(FfiConverterOptionalString.INSTANCE, null)));
        ByteBuffer some = written(FfiConverterOptionalString.INSTANCE, "hi");
        // Tag 1, then a big-endian i32 length of 2, then the UTF-8 bytes.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 2, 'h', 'i'}, bytes(some));
        assertEquals("hi", FfiConverterOptionalString.INSTANCE.read(some));
        assertNull(FfiConverterOptionalString.INSTANCE.read(ByteBuffer.wrap(new byte[] {0})));
    }

    @Test
    public void sequenceIsACountThenTheElements() {
        List<String> names = Arrays.asList("ann", "bo");
        ByteBuffer buf = written(FfiConverterSequenceString.INSTANCE, names);
        // The first i32 is the element count, 2 for two names.
        assertEquals(2, buf.getInt(0));
        assertEquals(names, FfiConverterSequenceString.INSTANCE.read(buf));
    }

    @Test
    public void errorIsATagThenItsFields() {
        YoDevice device = new YoDevice((byte) 1, 5L, 6L, "yo", "phone", null);
        ByteBuffer buf = written(FfiConverterTypeYoError.INSTANCE, new YoException.DeviceLimit(Arrays.asList(device)));
        // The DeviceLimit variant is written with tag 10 as a leading i32.
        assertEquals(10, buf.getInt(0));
        YoException read = FfiConverterTypeYoError.INSTANCE.read(buf);
        assertTrue(read instanceof YoException.DeviceLimit);
        assertEquals(Arrays.asList(device), ((YoException.DeviceLimit) read).getDevices());

        // Tag 2 followed by bytes 0xFF 0xFE: read unsigned, that is 65534 rather than the signed
        // short -2, and it shows up in the message.
        ByteBuffer refused = ByteBuffer.wrap(new byte[] {0, 0, 0, 2, (byte) 0xFF, (byte) 0xFE});
        assertEquals("status=65534", FfiConverterTypeYoError.INSTANCE.read(refused).getMessage());
    }
}
