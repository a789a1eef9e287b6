/*
 * Converts YoDoor values for RustBuffer transfer as a 4-byte tag followed by one payload: tag 1 is
 * Passkey with its prf bytes via FfiConverterByteArray, and tag 2 is RecoveryKey with its key
 * string via FfiConverterString. read dispatches on the tag, write emits the same tag before the
 * payload, and allocationSize_I7RO_PI adds the tag's 4 bytes to the payload size, so all three
 * must change together if a variant is added.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import uniffi.yo.YoDoor.Passkey;
import uniffi.yo.YoDoor.RecoveryKey;
import unnamed.ErrorReporter;
import unnamed.ExceptionSink;

public final class FfiConverterTypeYoDoor implements FfiConverterRustBuffer<YoDoor> {
   public static final int $stable = 0;
   public static final FfiConverterTypeYoDoor INSTANCE = new FfiConverterTypeYoDoor();

   private FfiConverterTypeYoDoor() {
   }

   @Override
   public YoDoor liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public long allocationSize_I7RO_PI(YoDoor value) {
      // Both branches give 4 bytes of tag plus the payload converter's size, whichever form the
      // sum is written in.
      long size = 4L;
      if (value instanceof Passkey) {
         size += FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(((Passkey)value).getPrf());
         return size;
      } else if (value instanceof RecoveryKey) {
         size = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RecoveryKey)value).getKey());
         return size;
      } else {
         ExceptionSink.throwUnmatched(value);
         // not reached: the call above always throws
         throw null;
      }
   }

   @Override
   public YoDoor read(ByteBuffer buf) {
      // The tag must be consumed before the payload is read, since the payload converter starts at
      // the buffer's current position.
      switch (buf.getInt()) {
         case 1:
            return new Passkey(FfiConverterByteArray.INSTANCE.read(buf));
         case 2:
            return new RecoveryKey(FfiConverterString.INSTANCE.read(buf));
         default:
            ErrorReporter.fail("invalid enum value, something is very wrong!!");
            return null;
      }
   }

   @Override
   public void write(YoDoor value, ByteBuffer buf) {
      if (value instanceof Passkey) {
         buf.putInt(1);
         FfiConverterByteArray.INSTANCE.write(((Passkey)value).getPrf(), buf);
      } else {
         if (!(value instanceof RecoveryKey)) {
            ExceptionSink.throwUnmatched(value);
            // not reached: the call above always throws
            throw null;
         }

         buf.putInt(2);
         FfiConverterString.INSTANCE.write(((RecoveryKey)value).getKey(), buf);
      }
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(YoDoor value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public YoDoor lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(YoDoor value) {
      return FfiConverterRustBuffer.super.lower(value);
   }
}
