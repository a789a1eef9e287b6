/*
 * Encodes a YoNameCheck as an unsigned-short status followed by an optional unsigned int minimum,
 * and decodes the two in that same order.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FfiConverterTypeYoNameCheck implements FfiConverterRustBuffer<YoNameCheck> {
   public static final FfiConverterTypeYoNameCheck INSTANCE = new FfiConverterTypeYoNameCheck();

   private FfiConverterTypeYoNameCheck() {
   }

   public long allocationSize_I7RO_PI(YoNameCheck value) {
      return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getStatus_Mh2AYeg()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getNameMin_0hXNFcg());
   }

   public void write(YoNameCheck value, ByteBuffer buf) {
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getStatus_Mh2AYeg(), buf);
      FfiConverterOptionalUInt.INSTANCE.write(value.getNameMin_0hXNFcg(), buf);
   }

   public YoNameCheck read(ByteBuffer buf) {
      // Status must be read before nameMin; swapping the two calls would misalign the buffer for
      // every field that follows.
      return new YoNameCheck(FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), (DefaultConstructorMarker)null);
   }
}
