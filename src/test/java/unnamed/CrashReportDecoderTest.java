/*
 * Checks CrashReportDecoder on three inputs: a Throwable's stack, an ANR text trace and a binary
 * crash record. The first two keep only frames under app.jalvero.android or uniffi.yo, formatted
 * class.method:line, one per line. For the binary case the test hand-encodes protobuf wire format
 * with varint and length-delimited helpers. It nests frames in a backtrace, the backtrace in a
 * thread, and threads in the outer message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** Crash reports carry only the app's own frames. */
public class CrashReportDecoderTest {
    @Test
    public void aCrashKeepsOnlyTheAppsFrames() {
        Throwable crash = new IllegalStateException("boom");
        crash.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("java.util.ArrayList", "get", "ArrayList.java", 427),
                new StackTraceElement("app.jalvero.android.MainActivity", "lambda$onCreate$0-1", "MainActivity.java", 42),
                new StackTraceElement("uniffi.yo.YoClient", "send", "YoClient.kt", 7),
                new StackTraceElement("android.os.Handler", "dispatchMessage", "Handler.java", 99)});
        // The java.util and android.os frames drop. The hyphen in the lambda's method name is
        // removed, so lambda$onCreate$0-1 becomes lambda$onCreate$01.
        assertEquals("app.jalvero.android.MainActivity.lambda$onCreate$01:42\nuniffi.yo.YoClient.send:7",
                CrashReportDecoder.formatStackTrace(crash));
    }

    @Test
    public void anAnrTraceKeepsTheAppsFrames() {
        String trace = "\"main\" prio=5 tid=1 Blocked\n"
                + "  at java.lang.Object.wait(Native method)\n"
                + "  at app.jalvero.android.YoWork.doWork(YoWork.kt:21)\n"
                + "  - waiting on <0x01>\n"
                + "  at unnamed.AccountRecovery.send(AccountRecovery.kt:1998)\n"
                + "  at uniffi.yo.YoClient.sync(YoClient.kt:-2)\n";
        // The thread header and "- waiting on" lines give no frame, and the
        // unnamed.AccountRecovery frame is dropped. The negative line -2 is kept as written.
        assertEquals("app.jalvero.android.YoWork.doWork:21\nuniffi.yo.YoClient.sync:-2", CrashReportDecoder.formatLines(trace));
    }

    /**
     * Base-128 varint, low seven bits first, with the high bit marking that more bytes follow;
     * 0x1234 is written as 0xB4 then 0x24.
     */
    private static void varint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static void bytesField(ByteArrayOutputStream out, int field, byte[] bytes) {
        // Tag for wire type 2 (length-delimited), then the length and the raw bytes; field 16
        // gives (16<<3)|2 = 130, written as 0x82 0x01.
        varint(out, ((long) field << 3) | 2);
        varint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static byte[] frame(String file, long pc) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Field 1 with wire type 0 holds the pc as a varint; field 6 holds the library path.
        varint(out, (1 << 3));
        varint(out, pc);
        bytesField(out, 6, file.getBytes());
        return out.toByteArray();
    }

    @Test
    public void aTombstoneGivesTheCrashingThreadsLibraryFrames() {
        ByteArrayOutputStream backtrace = new ByteArrayOutputStream();
        bytesField(backtrace, 4, frame("/data/app/base.apk!/lib/arm64/libyo.so", 0x1234));
        bytesField(backtrace, 4, frame("/data/app/libsecret.so", 0x99));
        ByteArrayOutputStream thread = new ByteArrayOutputStream();
        varint(thread, (1 << 3));
        varint(thread, 77);
        bytesField(thread, 2, backtrace.toByteArray());
        ByteArrayOutputStream other = new ByteArrayOutputStream();
        varint(other, (1 << 3));
        varint(other, 5);
        ByteArrayOutputStream tombstone = new ByteArrayOutputStream();
        // The outer field 6 value of 77 matches the second thread's field 1. So that thread's
        // frames are chosen and the thread with 5 is skipped.
        varint(tombstone, (6 << 3));
        varint(tombstone, 77);
        bytesField(tombstone, 16, other.toByteArray());
        bytesField(tombstone, 16, thread.toByteArray());
        // A frame prints as the library's file name and its pc in hex, so the apk path before
        // libyo.so is dropped.
        String frames = CrashReportDecoder.symbolicate(tombstone.toByteArray());
        // Only the crashing thread (field 6 names it) and only known libraries, by offset.
        assertEquals("libyo.so +0x1234", frames);
        // Anything that does not decode gives no frames rather than an error.
        assertEquals("", CrashReportDecoder.symbolicate(new byte[]{(byte) 0xff}));
    }
}
