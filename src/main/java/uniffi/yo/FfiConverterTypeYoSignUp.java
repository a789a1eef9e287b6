/*
 * Maps the YoSignUp enum to and from a 4-byte int on the buffer. Each constant is encoded as its
 * ordinal plus one and decoded by subtracting one. Every value takes exactly 4 bytes, and
 * reordering the Java constants changes the numbers exchanged.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ErrorReporter;

// The ffi converter type implementations
public final class FfiConverterTypeYoSignUp implements FfiConverterRustBuffer<YoSignUp> {
  public static final int $stable = 0;

  public static final FfiConverterTypeYoSignUp INSTANCE = new FfiConverterTypeYoSignUp();

  private FfiConverterTypeYoSignUp() {}

  @Override
  public long allocationSize_I7RO_PI(final YoSignUp rustValue) {
    return 4L;
  }

  @Override
  public void write(final YoSignUp rustValue, final ByteBuffer buf) {
    // Rust always uses 1 based enum values.
    buf.putInt(rustValue.ordinal() + 1);
  }

  @Override
  public YoSignUp read(final ByteBuffer buf) {
    // Tag 1 selects values()[0]. A tag of 0, a negative tag or one above the constant count gives
    // an out-of-range index, and the resulting exception is passed to failWithCause.
    try { return YoSignUp.values()[buf.getInt() - 1]; }
    catch (IndexOutOfBoundsException e) {
      ErrorReporter.failWithCause("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }

  @Override
  public YoSignUp liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(YoSignUp rustValue) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(rustValue);
  }

  @Override
  public YoSignUp lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.super.lift(value);
  }

  @Override
  public RustBuffer.ByValue lower(YoSignUp rustValue) {
    return FfiConverterRustBuffer.super.lower(rustValue);
  }
}
