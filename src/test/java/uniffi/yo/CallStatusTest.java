package uniffi.yo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * A failed call status raised through YoException's handler. The error buffer is allocated by the
 * native library (libyo), as a failing call's would be, and the handler frees it.
 */
public class CallStatusTest {
    private static UniffiRustCallStatus failed(byte code, RustBuffer.ByValue errorBuf) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        status.code = code;
        status.error_buf = errorBuf;
        return status;
    }

    @Test
    public void callErrorBecomesTheTypedYoException() {
        RustBuffer.ByValue buf = FfiConverterTypeYoError.INSTANCE.lower(new YoException.Network("hub unreachable"));
        YoException.Network thrown = assertThrows(YoException.Network.class,
                () -> YoKt.uniffiHandleCallError(YoException.ErrorHandler, failed((byte) 1, buf)));
        assertEquals("hub unreachable", thrown.getDetail());
    }

    @Test
    public void panicBecomesInternalExceptionWithItsMessage() {
        RustBuffer.ByValue buf = FfiConverterString.INSTANCE.lower("index out of bounds");
        InternalException thrown = assertThrows(InternalException.class,
                () -> YoKt.uniffiHandleCallError(YoException.ErrorHandler, failed((byte) 2, buf)));
        assertEquals("index out of bounds", thrown.getMessage());
    }
}
