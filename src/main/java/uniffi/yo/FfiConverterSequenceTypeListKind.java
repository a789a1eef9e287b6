/*
 * Handles lists of ListKind across the RustBuffer boundary: a four-byte count, then each element
 * as FfiConverterTypeListKind encodes it. Input methods accept a list of any ListKind subtype,
 * while lift and read return a plain List of ListKind. Sizing, reading and writing each go element
 * by element through that one converter, and lift and lower use the FfiConverterRustBuffer
 * defaults.
 */
package uniffi.yo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.LongBoxing;
import unnamed.SequenceWriting;
import unnamed.Sums;

public final class FfiConverterSequenceTypeListKind implements FfiConverterRustBuffer<List<? extends ListKind>> {
    public static final int $stable = 0;
    /**
     * The only instance, as the constructor is private.
     */
    public static final FfiConverterSequenceTypeListKind INSTANCE = new FfiConverterSequenceTypeListKind();

    private FfiConverterSequenceTypeListKind() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends ListKind> value) {
        // Each element is sized through the ListKind converter whatever its subtype, so four
        // elements of 3 bytes give 12 + 4 = 16.
        ArrayList sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        for (ListKind it : value) {
            sizes.add(LongBoxing.box(FfiConverterTypeListKind.INSTANCE.allocationSize_I7RO_PI(it)));
        }
        // Four extra bytes hold the element count.
        return Sums.sum(sizes) + 4L;
    }

    @Override
    public List<ListKind> lift(RustBuffer.ByValue value) {
        // The return type is List of ListKind even though lower accepts a wildcard list; the raw
        // cast checks no element.
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<ListKind> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<ListKind> read(ByteBuffer buf) {
        // A zero count returns an empty list without touching more of buf.
        int charsRead = buf.getInt();
        List list = new ArrayList(charsRead);
        int i = 0;
        while (i < charsRead) {
            i++;
            list.add(FfiConverterTypeListKind.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends ListKind> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends ListKind> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public void write(List<? extends ListKind> vector, ByteBuffer buf) {
        Iterator checkedItems = SequenceWriting.start(vector, buf);
        while (checkedItems.hasNext()) {
            // The cast to ListKind holds for every subtype the wildcard allows.
            ListKind listKind = (ListKind) checkedItems.next();
            FfiConverterTypeListKind.INSTANCE.write(listKind, buf);
        }
    }
}
