/*
 * Converts YoException errors to and from the RustBuffer layout: a 4-byte tag from 1 to 13
 * followed by the variant's payload, if it has one. Network, Protocol and Save carry a detail
 * string, Refused an unsigned short status, and DeviceLimit a sequence of YoDevice records through
 * FfiConverterSequenceTypeYoDevice. The other eight variants carry nothing. read, write and
 * allocationSize_I7RO_PI each enumerate the variants and must agree on tag and payload for every
 * one, since the decoder relies only on the tag to pick the payload converter.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import uniffi.yo.YoException.Blocked;
import uniffi.yo.YoException.Clock;
import uniffi.yo.YoException.DeviceLimit;
import uniffi.yo.YoException.GroupEmpty;
import uniffi.yo.YoException.Network;
import uniffi.yo.YoException.NotOnYo;
import uniffi.yo.YoException.Outdated;
import uniffi.yo.YoException.Protocol;
import uniffi.yo.YoException.Refused;
import uniffi.yo.YoException.Replaced;
import uniffi.yo.YoException.Save;
import uniffi.yo.YoException.State;
import uniffi.yo.YoException.Unconfirmed;
import unnamed.ErrorReporter;
import unnamed.ExceptionSink;

public final class FfiConverterTypeYoError implements FfiConverterRustBuffer<YoException> {
   public static final int $stable = 0;
   public static final FfiConverterTypeYoError INSTANCE = new FfiConverterTypeYoError();

   private FfiConverterTypeYoError() {
   }

   @Override
   public YoException liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public long allocationSize_I7RO_PI(YoException value) {
      // Starts at the tag's 4 bytes, and payload-free variants return it unchanged; for example,
      // Clock costs 4 bytes while Network costs 4 plus its detail string's size.
      long size = 4L;
      if (value instanceof Network) {
         size += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((Network)value).getDetail());
         return size;
      } else if (value instanceof Refused) {
         size = 4L + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(((Refused)value).getStatus_Mh2AYeg());
         return size;
      } else if (!(value instanceof Clock) && !(value instanceof NotOnYo) && !(value instanceof Blocked) && !(value instanceof GroupEmpty) && !(value instanceof Outdated) && !(value instanceof Unconfirmed) && !(value instanceof Replaced)) {
         if (value instanceof DeviceLimit) {
            // DeviceLimit adds the size of its whole device list as measured by the sequence
            // converter.
            size = 4L + FfiConverterSequenceTypeYoDevice.INSTANCE.allocationSize_I7RO_PI(((DeviceLimit)value).getDevices());
            return size;
         } else if (value instanceof Protocol) {
            size = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((Protocol)value).getDetail());
            return size;
         } else if (value instanceof State) {
            return size;
         } else if (value instanceof Save) {
            size = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((Save)value).getDetail());
            return size;
         } else {
            ExceptionSink.throwUnmatched(value);
            // not reached: the call above always throws
            throw null;
         }
      } else {
         return size;
      }
   }

   @Override
   public YoException read(ByteBuffer buf) {
      // The case numbers must match the putInt values in write, and payload variants then read
      // their field right after the tag.
      switch (buf.getInt()) {
         case 1:
            return new Network(FfiConverterString.INSTANCE.read(buf));
         case 2:
            // Only the status is in the buffer; the second constructor argument is always passed
            // as null here.
            return new Refused(FfiConverterUShort.INSTANCE.read_BwKQO78(buf), null);
         case 3:
            return new Clock();
         case 4:
            return new NotOnYo();
         case 5:
            return new Blocked();
         case 6:
            return new GroupEmpty();
         case 7:
            return new Outdated();
         case 8:
            return new Unconfirmed();
         case 9:
            return new Replaced();
         case 10:
            return new DeviceLimit(FfiConverterSequenceTypeYoDevice.INSTANCE.read(buf));
         case 11:
            return new Protocol(FfiConverterString.INSTANCE.read(buf));
         case 12:
            return new State();
         case 13:
            return new Save(FfiConverterString.INSTANCE.read(buf));
         default:
            ErrorReporter.fail("invalid error enum value, something is very wrong!!");
            return null;
      }
   }

   @Override
   public void write(YoException value, ByteBuffer buf) {
      // Branch order follows tags 1 through 13, and a subtype not listed here, including null,
      // reaches the unmatched path at the end.
      if (value instanceof Network) {
         buf.putInt(1);
         FfiConverterString.INSTANCE.write(((Network)value).getDetail(), buf);
      } else if (value instanceof Refused) {
         buf.putInt(2);
         FfiConverterUShort.INSTANCE.write_vckuEUM(((Refused)value).getStatus_Mh2AYeg(), buf);
      } else if (value instanceof Clock) {
         buf.putInt(3);
      } else if (value instanceof NotOnYo) {
         buf.putInt(4);
      } else if (value instanceof Blocked) {
         buf.putInt(5);
      } else if (value instanceof GroupEmpty) {
         buf.putInt(6);
      } else if (value instanceof Outdated) {
         buf.putInt(7);
      } else if (value instanceof Unconfirmed) {
         buf.putInt(8);
      } else if (value instanceof Replaced) {
         buf.putInt(9);
      } else if (value instanceof DeviceLimit) {
         buf.putInt(10);
         // The device list is written after tag 10 by the same sequence converter that read uses,
         // so both sides share its layout.
         FfiConverterSequenceTypeYoDevice.INSTANCE.write(((DeviceLimit)value).getDevices(), buf);
      } else if (value instanceof Protocol) {
         buf.putInt(11);
         FfiConverterString.INSTANCE.write(((Protocol)value).getDetail(), buf);
      } else if (value instanceof State) {
         // State writes only its tag, because read recreates it with no arguments.
         buf.putInt(12);
      } else {
         if (!(value instanceof Save)) {
            ExceptionSink.throwUnmatched(value);
            // not reached: the call above always throws
            throw null;
         }

         buf.putInt(13);
         FfiConverterString.INSTANCE.write(((Save)value).getDetail(), buf);
      }
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(YoException value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public YoException lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(YoException value) {
      return FfiConverterRustBuffer.super.lower(value);
   }
}
