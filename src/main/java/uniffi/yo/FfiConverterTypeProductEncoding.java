/*
 * Serializes a ProductEncoding record as four unsigned ints (video long side, video short side,
 * video bit rate and audio bit rate), followed by a double for photo quality. read, write and
 * allocationSize all go through these five fields in the same order and must stay in step with
 * each other.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

// Helper for structured writing/reading of records.
public final class FfiConverterTypeProductEncoding implements FfiConverterRustBuffer<ProductEncoding> {
    public static final int $stable = 0;
    public static final FfiConverterTypeProductEncoding INSTANCE = new FfiConverterTypeProductEncoding();

    private FfiConverterTypeProductEncoding() {
    }

    @Override
    public ProductEncoding read(ByteBuffer buf) {
        // Because arguments are evaluated left to right, the four UInt reads come first and the
        // double comes last, as in write. The double is read only after all four ints.
        return new ProductEncoding(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterDouble.INSTANCE.read(buf), null);
    }

    @Override
    public long allocationSize_I7RO_PI(ProductEncoding value) {
        // Combines the UInt and Double size methods because the record holds both kinds of value.
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getVideoLongSide_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getVideoShortSide_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getVideoBitRate_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getAudioBitRate_pVg5ArA()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(value.getPhotoQuality());
    }

    @Override
    public void write(ProductEncoding value, ByteBuffer buf) {
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getVideoLongSide_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getVideoShortSide_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getVideoBitRate_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getAudioBitRate_pVg5ArA(), buf);
        FfiConverterDouble.INSTANCE.write(value.getPhotoQuality(), buf);
    }
}
