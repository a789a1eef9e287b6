/*
 * Serializes the three-variant YoPasskeyDoor type to and from a ByteBuffer. Each value is a 4-byte
 * int tag (1 None, 2 New, 3 Keep) followed by that variant's payload. New's prf goes through
 * FfiConverterByteArray and Keep's record through FfiConverterTypeYoBackup. allocationSize_I7RO_PI
 * and write must agree on tag and payload, and read must consume them in the same order. The lift
 * and lower overrides only defer to the FfiConverterRustBuffer defaults.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ExceptionSink;
import unnamed.ErrorReporter;

// The ffi converter type implementations
public final class FfiConverterTypeYoPasskeyDoor implements FfiConverterRustBuffer<YoPasskeyDoor> {
  public static final int $stable = 0;

  public static final FfiConverterTypeYoPasskeyDoor INSTANCE = new FfiConverterTypeYoPasskeyDoor();

  private FfiConverterTypeYoPasskeyDoor() {}

  @Override
  public long allocationSize_I7RO_PI(final YoPasskeyDoor rustValue) {
    // Matches on the value type and adds the correct sizes
    if (rustValue instanceof YoPasskeyDoor.None) {
      // None carries no payload, so only the 4-byte tag is counted.
      return 4L;
    }
    long payloadSize;
    if (rustValue instanceof YoPasskeyDoor.New) {
      payloadSize = FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(
          ((YoPasskeyDoor.New) rustValue).getPrf()
          );
    } else {
      if (!(rustValue instanceof YoPasskeyDoor.Keep)) {
        ExceptionSink.reportUnmatched(rustValue);
        throw null;
      }
      payloadSize = FfiConverterTypeYoBackup.INSTANCE.allocationSize_I7RO_PI(
          ((YoPasskeyDoor.Keep) rustValue).getRecord()
          );
    }
    // The size is the payload plus the 4-byte tag, so a New whose prf size is reported as 36 gives
    // 40.
    return payloadSize + 4L;
  }

  @Override
  public void write(final YoPasskeyDoor rustValue, final ByteBuffer buf) {
    // Matches on the value type and puts the value
    if (rustValue instanceof YoPasskeyDoor.None) {
      // Tag values must stay in step with the cases in read and with the sizes in
      // allocationSize_I7RO_PI.
      buf.putInt(1);
      return;
    }
    if (rustValue instanceof YoPasskeyDoor.New) {
      buf.putInt(2);
      FfiConverterByteArray.INSTANCE.write(((YoPasskeyDoor.New) rustValue).getPrf(), buf);
      return;
    }
    if (!(rustValue instanceof YoPasskeyDoor.Keep)) {
      ExceptionSink.reportUnmatched(rustValue);
      throw null;
    }
    buf.putInt(3);
    FfiConverterTypeYoBackup.INSTANCE.write(((YoPasskeyDoor.Keep) rustValue).getRecord(), buf);
  }

  @Override
  public YoPasskeyDoor read(final ByteBuffer buf) {
    // The tag selects the variant, and the payload converter then continues reading from the same
    // buffer position, so the order must mirror write.
    return switch (buf.getInt()) {
      case 1 -> YoPasskeyDoor.None.INSTANCE;
      case 2 -> new YoPasskeyDoor.New(
                            FfiConverterByteArray.INSTANCE.read(
                                buf
                                )
                            );

      case 3 -> new YoPasskeyDoor.Keep(
                            FfiConverterTypeYoBackup.INSTANCE.read(
                                buf
                                )
                            );

      // Any tag outside 1 to 3 is handed to ErrorReporter.fail with a message rather than decoded.
      default -> {
        ErrorReporter.fail("invalid enum value, something is very wrong!!");
        yield null;
      }
    };
  }

  @Override
  public YoPasskeyDoor liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(YoPasskeyDoor rustValue) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(rustValue);
  }

  @Override
  public YoPasskeyDoor lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.super.lift(value);
  }

  @Override
  public RustBuffer.ByValue lower(YoPasskeyDoor rustValue) {
    return FfiConverterRustBuffer.super.lower(rustValue);
  }
}
