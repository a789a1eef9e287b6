/*
 * Serializes a YoDevice record as its fields back to back with no tag: number as an unsigned byte,
 * createdAtMs and lastSeenMs as unsigned longs, app as a string and name as an optional string.
 * allocationSize_I7RO_PI sums each field converter's size, and read and write must visit the
 * fields in this exact order, because nothing in the bytes marks where one field ends except the
 * converters themselves.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeYoDevice implements FfiConverterRustBuffer<YoDevice> {
   public static final int $stable = 0;
   public static final FfiConverterTypeYoDevice INSTANCE = new FfiConverterTypeYoDevice();

   private FfiConverterTypeYoDevice() {
   }

   @Override
   public YoDevice liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public long allocationSize_I7RO_PI(YoDevice value) {
      // The record's size is the sum of its fields' sizes with no header, so an added field needs
      // a term here as well as in read and write.
      long sizeForNumber = FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getNumber_w2LRezQ());
      long sizeForCreatedAtMs = FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getCreatedAtMs_s_VKNKU());
      long sizeForLastSeenMs = FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getLastSeenMs_s_VKNKU());
      long sizeForApp = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getApp());
      long sizeForName = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getName());
      return sizeForNumber + sizeForCreatedAtMs + sizeForLastSeenMs + sizeForApp + sizeForName;
   }

   @Override
   public YoDevice read(ByteBuffer buf) {
      // Fields are read in the same order write emits them, and the unsigned byte and longs come
      // back as plain Java byte and long values.
      byte number = FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf);
      long createdAtMs = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
      long lastSeenMs = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
      return new YoDevice(number, createdAtMs, lastSeenMs, FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), null);
   }

   @Override
   public void write(YoDevice value, ByteBuffer buf) {
      FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getNumber_w2LRezQ(), buf);
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getCreatedAtMs_s_VKNKU(), buf);
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getLastSeenMs_s_VKNKU(), buf);
      FfiConverterString.INSTANCE.write(value.getApp(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getName(), buf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(YoDevice value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public YoDevice lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(YoDevice value) {
      return FfiConverterRustBuffer.super.lower(value);
   }
}
