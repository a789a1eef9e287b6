/*
 * Encodes and decodes lists of ProductCheck values, including lists typed as a ProductCheck
 * subtype, in the RustBuffer layout of a four-byte count followed by each element as
 * FfiConverterTypeProductCheck writes it. Input methods accept the wildcard list, while lift and
 * read return a List of ProductCheck. Each method relies on that per-element converter, and lift
 * and lower delegate to the FfiConverterRustBuffer defaults.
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

public final class FfiConverterSequenceTypeProductCheck implements FfiConverterRustBuffer<List<? extends ProductCheck>> {
    public static final int $stable = 0;
    /**
     * The only instance, since the constructor is private.
     */
    public static final FfiConverterSequenceTypeProductCheck INSTANCE = new FfiConverterSequenceTypeProductCheck();

    private FfiConverterSequenceTypeProductCheck() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends ProductCheck> value) {
        // Sizes are collected per element and summed, so checks of 9 and 11 bytes give 20 + 4 =
        // 24.
        ArrayList sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        for (ProductCheck it : value) {
            sizes.add(LongBoxing.box(FfiConverterTypeProductCheck.INSTANCE.allocationSize_I7RO_PI(it)));
        }
        // Four extra bytes hold the element count.
        return Sums.sum(sizes) + 4L;
    }

    @Override
    public List<ProductCheck> lift(RustBuffer.ByValue value) {
        // The raw cast widens to a List of ProductCheck without inspecting elements.
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<ProductCheck> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<ProductCheck> read(ByteBuffer buf) {
        // The count must sit at buf's position, and getInt throws BufferUnderflowException if
        // fewer than four bytes remain.
        int charsRead = buf.getInt();
        List list = new ArrayList(charsRead);
        int i = 0;
        while (i < charsRead) {
            i++;
            list.add(FfiConverterTypeProductCheck.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends ProductCheck> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends ProductCheck> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public void write(List<? extends ProductCheck> vector, ByteBuffer buf) {
        Iterator checkedItems = SequenceWriting.start(vector, buf);
        while (checkedItems.hasNext()) {
            // The cast holds for any subtype the wildcard parameter admits.
            ProductCheck productCheck = (ProductCheck) checkedItems.next();
            FfiConverterTypeProductCheck.INSTANCE.write(productCheck, buf);
        }
    }
}
