/*
 * Encodes YoBackupStatus as a fixed 4-byte int holding its ordinal plus one, so the declaration
 * order of the enum constants defines the wire values.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ErrorReporter;

public final class FfiConverterTypeYoBackupStatus implements FfiConverterRustBuffer<YoBackupStatus> {
   public static final int $stable = 0;
   public static final FfiConverterTypeYoBackupStatus INSTANCE = new FfiConverterTypeYoBackupStatus();

   private FfiConverterTypeYoBackupStatus() {
   }

   @Override
   public YoBackupStatus liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public long allocationSize_I7RO_PI(YoBackupStatus value) {
      return 4L;
   }

   @Override
   public YoBackupStatus read(ByteBuffer buf) {
      try {
         // Reverses the plus-one shift: tag 1 selects values()[0] and tag 2 selects values()[1],
         // while tag 0 or a tag above the constant count throws an index exception that is caught
         // below.
         return YoBackupStatus.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         ErrorReporter.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }

   @Override
   public void write(YoBackupStatus value, ByteBuffer buf) {
      // Reordering or inserting constants changes these numbers on both sides.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(YoBackupStatus value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public YoBackupStatus lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(YoBackupStatus value) {
      return FfiConverterRustBuffer.super.lower(value);
   }
}
