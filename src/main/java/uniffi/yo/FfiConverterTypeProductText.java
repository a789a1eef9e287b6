/*
 * Converts ProductText constants to and from a ByteBuffer as one int, the ordinal plus one, so the
 * first constant is tag 1.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.ErrorLog;

public final class FfiConverterTypeProductText implements FfiConverterRustBuffer<ProductText> {
  public static final int $stable = 0;
  public static final FfiConverterTypeProductText INSTANCE = new FfiConverterTypeProductText();
  private FfiConverterTypeProductText() {
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull ProductText value) {
    // A constant always occupies the four bytes of one int.
    return 4L;
  }

  @Override
  public ProductText read(@NotNull ByteBuffer buf) {
    try {
      // Tag 1 maps to values()[0]; a tag of 0 or one beyond the last constant throws and is
      // handled below.
      return ProductText.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException exception) {
      // Logs the bad tag and returns null to the caller instead of propagating the exception.
      ErrorLog.report("invalid enum value, something is very wrong!!", exception);
      return null;
    }
  }

  @Override
  public void write(@NotNull ProductText value, @NotNull ByteBuffer buf) {
    // Shifts the ordinal up by one, matching the -1 in read.
    buf.putInt(value.ordinal() + 1);
  }
}
