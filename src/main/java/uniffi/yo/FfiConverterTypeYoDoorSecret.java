/*
 * Converts the three YoDoorSecret variants for RustBuffer transfer, each as a 4-byte tag and a
 * single payload: 1 for RecoveryKey with a key string, 2 for Passkey with prf bytes and 3 for
 * Keychain with secret bytes. This numbering differs from FfiConverterTypeYoDoor, where Passkey is
 * 1 and RecoveryKey is 2, so the two converters' tags must not be mixed. allocationSize_I7RO_PI,
 * read and write walk the variants in the same order and must stay in step.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import uniffi.yo.YoDoorSecret.Keychain;
import uniffi.yo.YoDoorSecret.Passkey;
import uniffi.yo.YoDoorSecret.RecoveryKey;
import unnamed.ErrorReporter;
import unnamed.ExceptionSink;

public final class FfiConverterTypeYoDoorSecret implements FfiConverterRustBuffer<YoDoorSecret> {
   public static final int $stable = 0;
   public static final FfiConverterTypeYoDoorSecret INSTANCE = new FfiConverterTypeYoDoorSecret();

   private FfiConverterTypeYoDoorSecret() {
   }

   @Override
   public YoDoorSecret liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public long allocationSize_I7RO_PI(YoDoorSecret value) {
      // Each branch here only sets size and a single return follows, so every result is 4 plus the
      // payload converter's size.
      long size = 4L;
      if (value instanceof RecoveryKey) {
         size += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RecoveryKey)value).getKey());
      } else if (value instanceof Passkey) {
         size = 4L + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(((Passkey)value).getPrf());
      } else {
         if (!(value instanceof Keychain)) {
            ExceptionSink.throwUnmatched(value);
            // not reached: the call above always throws
            throw null;
         }

         size = 4L + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(((Keychain)value).getSecret());
      }

      return size;
   }

   @Override
   public YoDoorSecret read(ByteBuffer buf) {
      switch (buf.getInt()) {
         case 1:
            return new RecoveryKey(FfiConverterString.INSTANCE.read(buf));
         case 2:
            return new Passkey(FfiConverterByteArray.INSTANCE.read(buf));
         case 3:
            // Passkey and Keychain both carry byte arrays, so only the tag tells them apart in the
            // buffer.
            return new Keychain(FfiConverterByteArray.INSTANCE.read(buf));
         default:
            ErrorReporter.fail("invalid enum value, something is very wrong!!");
            return null;
      }
   }

   @Override
   public void write(YoDoorSecret value, ByteBuffer buf) {
      if (value instanceof RecoveryKey) {
         buf.putInt(1);
         FfiConverterString.INSTANCE.write(((RecoveryKey)value).getKey(), buf);
      } else if (value instanceof Passkey) {
         buf.putInt(2);
         FfiConverterByteArray.INSTANCE.write(((Passkey)value).getPrf(), buf);
      } else {
         if (!(value instanceof Keychain)) {
            ExceptionSink.throwUnmatched(value);
            // not reached: the call above always throws
            throw null;
         }

         // Keychain is the last case tested, so any other subtype has already been rejected just
         // above.
         buf.putInt(3);
         FfiConverterByteArray.INSTANCE.write(((Keychain)value).getSecret(), buf);
      }
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(YoDoorSecret value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public YoDoorSecret lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(YoDoorSecret value) {
      return FfiConverterRustBuffer.super.lower(value);
   }
}
