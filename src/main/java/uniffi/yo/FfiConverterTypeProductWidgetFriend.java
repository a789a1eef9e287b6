/*
 * Encodes a ProductWidgetFriend as two consecutive strings, id then name, using FfiConverterString
 * for both. Because the fields share a type, only their order tells them apart on the wire.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeProductWidgetFriend implements FfiConverterRustBuffer<ProductWidgetFriend> {
  public static final int $stable = 0;
  public static final FfiConverterTypeProductWidgetFriend INSTANCE = new FfiConverterTypeProductWidgetFriend();
  private FfiConverterTypeProductWidgetFriend() {
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull ProductWidgetFriend value) {
    // The size is the two string sizes added together.
    return ((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())));
  }

  @Override
  @NotNull
  public ProductWidgetFriend read(@NotNull ByteBuffer buf) {
    // The first string read becomes the id and the second the name, since arguments evaluate left
    // to right; swapping them would silently exchange the values rather than fail.
    return new ProductWidgetFriend(
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf)
    );
  }

  @Override
  public void write(@NotNull ProductWidgetFriend value, @NotNull ByteBuffer buf) {
    // The id is written first to match the order read expects.
    FfiConverterString.INSTANCE.write(value.getId(), buf);
    FfiConverterString.INSTANCE.write(value.getName(), buf);
  }
}
