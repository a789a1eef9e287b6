/*
 * Converts ProductOutcome constants to and from a ByteBuffer as one int holding the constant's
 * ordinal plus one, so the first constant goes on the wire as 1.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.ErrorLog;

public final class FfiConverterTypeProductOutcome implements FfiConverterRustBuffer<ProductOutcome> {
  public static final int $stable = 0;
  public static final FfiConverterTypeProductOutcome INSTANCE = new FfiConverterTypeProductOutcome();
  private FfiConverterTypeProductOutcome() {
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull ProductOutcome value) {
    // Every constant takes exactly the four bytes that putInt writes, whatever its value.
    return 4L;
  }

  @Override
  public ProductOutcome read(@NotNull ByteBuffer buf) {
    try {
      // Undoes the +1 offset: a stored 1 selects values()[0], while 0 or any number past the last
      // constant throws into the catch.
      return ProductOutcome.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException exception) {
      // An unknown tag is reported rather than rethrown, so the caller receives null.
      ErrorLog.report("invalid enum value, something is very wrong!!", exception);
      return null;
    }
  }

  @Override
  public void write(@NotNull ProductOutcome value, @NotNull ByteBuffer buf) {
    // Ordinal 0 is written as 1, which the -1 in read reverses.
    buf.putInt(value.ordinal() + 1);
  }
}
