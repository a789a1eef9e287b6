/*
 * Passes a YoNameField across the boundary as a 64-bit handle instead of by value: lower returns
 * uniffiCloneHandle's result, lift wraps a handle in a new YoNameField, and write and read carry
 * it with putLong and getLong.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeYoNameField implements FfiConverter<YoNameField, Long> {
   public static final FfiConverterTypeYoNameField INSTANCE = new FfiConverterTypeYoNameField();

   private FfiConverterTypeYoNameField() {
   }

   public long allocationSize_I7RO_PI(YoNameField value) {
      // Fixed at 8 because write stores exactly one long.
      return 8L;
   }

   public Long lower(YoNameField value) {
      return value.uniffiCloneHandle();
   }

   public YoNameField lift(long value) {
      return new YoNameField(UniffiWithHandle.INSTANCE, value);
   }

   public YoNameField lift(Long value) {
      return lift(value.longValue());
   }

   public void write(YoNameField value, ByteBuffer buf) {
      buf.putLong(lower(value).longValue());
   }

   public YoNameField read(ByteBuffer buf) {
      return lift(buf.getLong());
   }
}
