/*
 * Moves a YoOpenedBackup through a byte buffer as two byte arrays, k and then sealed, followed by
 * a nested YoBackup record whose encoding is left entirely to FfiConverterTypeYoBackup.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeYoOpenedBackup implements FfiConverterRustBuffer<YoOpenedBackup> {
   public static final FfiConverterTypeYoOpenedBackup INSTANCE = new FfiConverterTypeYoOpenedBackup();

   private FfiConverterTypeYoOpenedBackup() {
   }

   public long allocationSize_I7RO_PI(YoOpenedBackup value) {
      FfiConverterByteArray byteArray = FfiConverterByteArray.INSTANCE;
      return byteArray.allocationSize_I7RO_PI(value.getK()) + byteArray.allocationSize_I7RO_PI(value.getSealed()) + FfiConverterTypeYoBackup.INSTANCE.allocationSize_I7RO_PI(value.getRecord());
   }

   public void write(YoOpenedBackup value, ByteBuffer buf) {
      FfiConverterByteArray byteArray = FfiConverterByteArray.INSTANCE;
      byteArray.write(value.getK(), buf);
      byteArray.write(value.getSealed(), buf);
      FfiConverterTypeYoBackup.INSTANCE.write(value.getRecord(), buf);
   }

   public YoOpenedBackup read(ByteBuffer buf) {
      FfiConverterByteArray byteArray = FfiConverterByteArray.INSTANCE;
      // The two byteArray.read calls run left to right, taking k's bytes before sealed's as write
      // emitted them; the nested record is read last because it was written last.
      return new YoOpenedBackup(byteArray.read(buf), byteArray.read(buf), FfiConverterTypeYoBackup.INSTANCE.read(buf));
   }
}
