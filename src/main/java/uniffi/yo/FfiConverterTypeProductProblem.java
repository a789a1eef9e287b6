/*
 * Reads and writes ProductProblem constants as a single int equal to the ordinal plus one, making
 * 1 the tag of the first constant.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.ErrorLog;

public final class FfiConverterTypeProductProblem implements FfiConverterRustBuffer<ProductProblem> {
  public static final int $stable = 0;
  public static final FfiConverterTypeProductProblem INSTANCE = new FfiConverterTypeProductProblem();
  private FfiConverterTypeProductProblem() {
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull ProductProblem value) {
    // The encoding is always one four-byte int, so the size ignores which constant is passed.
    return 4L;
  }

  @Override
  public ProductProblem read(@NotNull ByteBuffer buf) {
    try {
      // Subtracting one maps the tag back to an ordinal; a tag of 0 gives index -1 and throws, as
      // does one above the constant count.
      return ProductProblem.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException exception) {
      // An out-of-range tag is logged here and the method returns null instead of failing.
      ErrorLog.report("invalid enum value, something is very wrong!!", exception);
      return null;
    }
  }

  @Override
  public void write(@NotNull ProductProblem value, @NotNull ByteBuffer buf) {
    // Adds one to the ordinal to match the subtraction in read.
    buf.putInt(value.ordinal() + 1);
  }
}
