/*
 * Serializes a YoWhois as a user string, an optional username and a bot flag, with
 * allocationSize_I7RO_PI, write and read all visiting the fields in that order.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeYoWhois implements FfiConverterRustBuffer<YoWhois> {
   public static final FfiConverterTypeYoWhois INSTANCE = new FfiConverterTypeYoWhois();

   private FfiConverterTypeYoWhois() {
   }

   public long allocationSize_I7RO_PI(YoWhois value) {
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUser()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getUsername()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getBot());
   }

   public void write(YoWhois value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getUser(), buf);
      // Username uses the optional-string converter while user uses the plain one; the read at the
      // matching position must use the same converter, or the bot flag would be taken from the
      // wrong offset.
      FfiConverterOptionalString.INSTANCE.write(value.getUsername(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getBot(), buf);
   }

   public YoWhois read(ByteBuffer buf) {
      return new YoWhois(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
   }
}
