/*
 * Encodes a YoSession as a device string followed by two booleans, usable and then retrying; read
 * rebuilds the object from that same sequence.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeYoSession implements FfiConverterRustBuffer<YoSession> {
   public static final FfiConverterTypeYoSession INSTANCE = new FfiConverterTypeYoSession();

   private FfiConverterTypeYoSession() {
   }

   public long allocationSize_I7RO_PI(YoSession value) {
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDevice()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getUsable()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getRetrying());
   }

   public void write(YoSession value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getDevice(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getUsable(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getRetrying(), buf);
   }

   public YoSession read(ByteBuffer buf) {
      // Both flags go through the same boolean converter, so nothing in the bytes tells them
      // apart; only their position keeps usable ahead of retrying.
      return new YoSession(FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
   }
}
