/*
 * Serializes a YoMedia record into a byte buffer and back as six fields in a fixed order: three
 * byte arrays (id, key, sha256), an unsigned int size, and two unsigned shorts for width and
 * height. allocationSize_I7RO_PI adds up each field's own converter size, and read has to consume
 * the fields in exactly the order write produced them.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FfiConverterTypeYoMedia implements FfiConverterRustBuffer<YoMedia> {
   public static final FfiConverterTypeYoMedia INSTANCE = new FfiConverterTypeYoMedia();

   private FfiConverterTypeYoMedia() {
   }

   public long allocationSize_I7RO_PI(YoMedia value) {
      FfiConverterByteArray byteArray = FfiConverterByteArray.INSTANCE;
      // Every field written below needs a matching term here, or size and write will disagree
      // about how many bytes a record takes.
      return byteArray.allocationSize_I7RO_PI(value.getId()) + byteArray.allocationSize_I7RO_PI(value.getKey()) + byteArray.allocationSize_I7RO_PI(value.getSha256()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getSize_pVg5ArA()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getWidth_Mh2AYeg()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getHeight_Mh2AYeg());
   }

   public void write(YoMedia value, ByteBuffer buf) {
      FfiConverterByteArray byteArray = FfiConverterByteArray.INSTANCE;
      byteArray.write(value.getId(), buf);
      byteArray.write(value.getKey(), buf);
      byteArray.write(value.getSha256(), buf);
      FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getSize_pVg5ArA(), buf);
      FfiConverterUShort ushort = FfiConverterUShort.INSTANCE;
      ushort.write_vckuEUM(value.getWidth_Mh2AYeg(), buf);
      ushort.write_vckuEUM(value.getHeight_Mh2AYeg(), buf);
   }

   public YoMedia read(ByteBuffer buf) {
      FfiConverterByteArray byteArray = FfiConverterByteArray.INSTANCE;
      // Java evaluates arguments left to right, so the three byteArray.read calls take the
      // buffer's arrays in the same order write put them there.
      return new YoMedia(byteArray.read(buf), byteArray.read(buf), byteArray.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), null);
   }
}
