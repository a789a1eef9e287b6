/*
 * Stores ReportReason constants in a ByteBuffer as an int tag equal to the ordinal plus one, and
 * turns such a tag back into a constant.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.ErrorLog;

public final class FfiConverterTypeReportReason implements FfiConverterRustBuffer<ReportReason> {
  public static final int $stable = 0;
  public static final FfiConverterTypeReportReason INSTANCE = new FfiConverterTypeReportReason();
  private FfiConverterTypeReportReason() {
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull ReportReason value) {
    // Each value uses exactly one four-byte int.
    return 4L;
  }

  @Override
  public ReportReason read(@NotNull ByteBuffer buf) {
    try {
      // Subtracting one from the tag gives the index into values(), so tag 1 is the first constant
      // and tag 0 throws.
      return ReportReason.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException exception) {
      // The failure is reported and null is returned, so callers must handle a missing reason.
      ErrorLog.report("invalid enum value, something is very wrong!!", exception);
      return null;
    }
  }

  @Override
  public void write(@NotNull ReportReason value, @NotNull ByteBuffer buf) {
    // Ordinal 0 goes out as 1.
    buf.putInt(value.ordinal() + 1);
  }
}
