/*
 * Writes a ProductStatus as its check, encoded by FfiConverterTypeProductCheck, followed by its
 * word as a string. Reading consumes the same two pieces from the buffer's current position in
 * that same order.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("RedundantVisibilityModifier")
public final class FfiConverterTypeProductStatus implements FfiConverterRustBuffer<ProductStatus> {
  @NotNull
  public static final FfiConverterTypeProductStatus INSTANCE = new FfiConverterTypeProductStatus();
  public static final int $stable = 0;

  private FfiConverterTypeProductStatus() {
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull ProductStatus value) {
    // The total is the check's size plus the word's size, each taken from the converter that
    // writes that part.
    return ((FfiConverterTypeProductCheck.INSTANCE.allocationSize_I7RO_PI(value.getCheck()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getWord())));
  }

  @Override
  @NotNull
  public ProductStatus read(@NotNull ByteBuffer buf) {
    // Java evaluates constructor arguments left to right, so the check is read before the word,
    // matching write.
    return new ProductStatus(
      FfiConverterTypeProductCheck.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf)
    );
  }

  @Override
  public void write(@NotNull ProductStatus value, @NotNull ByteBuffer buf) {
    // The order of these two calls is the wire layout, and swapping them would break read.
    FfiConverterTypeProductCheck.INSTANCE.write(value.getCheck(), buf);
    FfiConverterString.INSTANCE.write(value.getWord(), buf);
  }
}
