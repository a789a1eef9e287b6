/*
 * Converts SendTarget values to and from the RustBuffer byte layout: a 4-byte variant tag, 1 for
 * Contact and 2 for Group, followed by the variant's id string as written by FfiConverterString.
 * allocationSize_I7RO_PI, write and read must agree on that tag numbering and payload order. The
 * lift and lower entry points reuse the FfiConverterRustBuffer default methods unchanged, and the
 * single shared INSTANCE holds no state of its own.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ErrorReporter;
import unnamed.ExceptionSink;

public final class FfiConverterTypeSendTarget implements FfiConverterRustBuffer<SendTarget> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSendTarget INSTANCE = new FfiConverterTypeSendTarget();

   private FfiConverterTypeSendTarget() {
   }

   @Override
   public SendTarget liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public long allocationSize_I7RO_PI(SendTarget value) {
      // Every variant starts with the 4-byte tag, so Contact totals 4 plus the string converter's
      // size for its id.
      long size = 4L;
      if (value instanceof SendTarget.Contact) {
         size += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((SendTarget.Contact)value).getId());
         return size;
      } else if (value instanceof SendTarget.Group) {
         // Group recomputes the same sum, so both variants cost 4 bytes plus their id string.
         size = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((SendTarget.Group)value).getId());
         return size;
      } else {
         ExceptionSink.throwUnmatched(value);
         // not reached: the call above always throws
         throw null;
      }
   }

   @Override
   public SendTarget read(ByteBuffer buf) {
      // The tag is read first and consumes 4 bytes, so the string read below starts right after
      // it; tags other than 1 and 2 fall to the default branch.
      switch (buf.getInt()) {
         case 1:
            return new SendTarget.Contact(FfiConverterString.INSTANCE.read(buf));
         case 2:
            return new SendTarget.Group(FfiConverterString.INSTANCE.read(buf));
         default:
            ErrorReporter.fail("invalid enum value, something is very wrong!!");
            return null;
      }
   }

   @Override
   public void write(SendTarget value, ByteBuffer buf) {
      if (value instanceof SendTarget.Contact) {
         buf.putInt(1);
         FfiConverterString.INSTANCE.write(((SendTarget.Contact)value).getId(), buf);
      } else {
         if (!(value instanceof SendTarget.Group)) {
            ExceptionSink.throwUnmatched(value);
            // not reached: the call above always throws
            throw null;
         }

         buf.putInt(2);
         FfiConverterString.INSTANCE.write(((SendTarget.Group)value).getId(), buf);
      }
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(SendTarget value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public SendTarget lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(SendTarget value) {
      return FfiConverterRustBuffer.super.lower(value);
   }
}
