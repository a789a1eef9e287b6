/*
 * Converts the ListLine type, with variants Title, Arrival and Senders, to and from a byte buffer
 * as a 4-byte tag followed by that variant's fields. Title uses tag 1 and carries no data. Arrival
 * uses tag 2 with an unsigned int count and a name string. Senders uses tag 3 with a sequence
 * handled by FfiConverterSequenceTypeListSender. allocationSize_I7RO_PI, write and read each
 * branch on the variant in the same way, so a new variant needs matching cases in all three.
 */
package uniffi.yo;

import java.nio.ByteBuffer;
import java.util.Objects;

import unnamed.Colors;
import unnamed.ErrorLogger;

public final class FfiConverterTypeListLine implements FfiConverterRustBuffer<ListLine> {
    public static final int $stable = 0;

    public static final FfiConverterTypeListLine INSTANCE = new FfiConverterTypeListLine();

    private FfiConverterTypeListLine() {
    }

    @Override
    public long allocationSize_I7RO_PI(ListLine value) {
        Objects.checkIndex(0, 4);
        if (value instanceof ListLine.Title) {
            // Title is only its tag, so its size is the 4 tag bytes.
            return 4L;
        }
        if (value instanceof ListLine.Arrival) {
            ListLine.Arrival arrival = (ListLine.Arrival) value;
            // The size is the tag plus the count's encoded size plus the name's, with the fields
            // in the same order that write and read use.
            return 4 + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(arrival.getCount_pVg5ArA()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(arrival.getName());
        }
        if (value instanceof ListLine.Senders) {
            return 4L + FfiConverterSequenceTypeListSender.INSTANCE.allocationSize_I7RO_PI(((ListLine.Senders) value).getSenders());
        }
        // Any other subtype ends in Colors.unreachable, with 0 as the fallback return.
        Colors.unreachable();
        return 0L;
    }

    @Override
    public ListLine liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public ListLine read(ByteBuffer buf) {
        int tag = buf.getInt();
        // Tag 1 skips both branches and returns the shared Title instance. Tags 2 and 3 build
        // their own variant, and Arrival reads its count before its name.
        if (tag != 1) {
            if (tag == 2) {
                return new ListLine.Arrival(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterString.INSTANCE.read(buf), null);
            }
            if (tag == 3) {
                return new ListLine.Senders(FfiConverterSequenceTypeListSender.INSTANCE.read(buf));
            }
            // Any other tag is logged, and read returns null.
            ErrorLogger.error("invalid enum value, something is very wrong!!");
            return null;
        }
        return ListLine.Title.INSTANCE;
    }

    @Override
    public void write(ListLine value, ByteBuffer buf) {
        Objects.checkIndex(0, 4);
        if (value instanceof ListLine.Title) {
            buf.putInt(1);
        } else if (value instanceof ListLine.Arrival) {
            buf.putInt(2);
            ListLine.Arrival arrival = (ListLine.Arrival) value;
            FfiConverterUInt.INSTANCE.write_qim9Vi0(arrival.getCount_pVg5ArA(), buf);
            FfiConverterString.INSTANCE.write(arrival.getName(), buf);
        } else if (value instanceof ListLine.Senders) {
            buf.putInt(3);
            FfiConverterSequenceTypeListSender.INSTANCE.write(((ListLine.Senders) value).getSenders(), buf);
        } else {
            Colors.unreachable();
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ListLine value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public ListLine lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ListLine value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
