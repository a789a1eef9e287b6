/*
 * Encodes MessageKind, a set of four variants, as an int tag followed by that variant's fields. Yo
 * is tag 1 with no fields, Photo is 2 with its media, Video is 3 with media and then a duration,
 * and Unsupported is 4 with an unsigned-short kind. allocationSize_I7RO_PI, write and read each
 * branch on the variant, so the tag numbers and field order must agree across all three. Media is
 * delegated to the YoMedia converter.
 */
package uniffi.yo;

import java.nio.ByteBuffer;
import java.util.Objects;

import unnamed.Colors;
import unnamed.ErrorLogger;

public final class FfiConverterTypeMessageKind implements FfiConverterRustBuffer<MessageKind> {

    public static final FfiConverterTypeMessageKind INSTANCE = new FfiConverterTypeMessageKind();

    public static final int $stable = 0;

    private FfiConverterTypeMessageKind() {
    }

    @Override // uniffi.yo.FfiConverterRustBuffer
    public MessageKind lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.yo.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(MessageKind messageKind) {
        return FfiConverterRustBuffer.super.lower(messageKind);
    }

    @Override // uniffi.yo.FfiConverter
    public MessageKind liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.yo.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(MessageKind messageKind) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(messageKind);
    }

    @Override
    public long allocationSize_I7RO_PI(MessageKind messageKind) {
        Objects.checkIndex(0, 5);
        // 4 bytes for the variant tag, plus the variant's fields
        if (messageKind instanceof MessageKind.Yo) {
            // Yo carries no data, so its size is the tag alone.
            return 4L;
        }
        if (messageKind instanceof MessageKind.Photo) {
            FfiConverterTypeYoMedia ffiConverterTypeYoMedia = FfiConverterTypeYoMedia.INSTANCE;
            return ffiConverterTypeYoMedia.allocationSize_I7RO_PI(((MessageKind.Photo) messageKind).getMedia()) + 4L;
        }
        if (messageKind instanceof MessageKind.Video) {
            FfiConverterTypeYoMedia ffiConverterTypeYoMedia2 = FfiConverterTypeYoMedia.INSTANCE;
            MessageKind.Video video = (MessageKind.Video) messageKind;
            // The video size is its media size, plus the 4-byte tag, plus the unsigned-int size of
            // the duration. For example, media taking m bytes gives m + 4 + that unsigned-int
            // size.
            return ffiConverterTypeYoMedia2.allocationSize_I7RO_PI(video.getMedia()) + 4L + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(video.getDurationMs_pVg5ArA());
        }
        if (messageKind instanceof MessageKind.Unsupported) {
            FfiConverterUShort ffiConverterUShort = FfiConverterUShort.INSTANCE;
            return ffiConverterUShort.allocationSize_AGRhNks(((MessageKind.Unsupported) messageKind).getKind_Mh2AYeg()) + 4L;
        }
        // Any other value ends here, including null, because instanceof is false for null; 0 is
        // returned only if Colors.unreachable returns.
        Colors.unreachable();
        return 0L;
    }

    @Override
    public void write(MessageKind messageKind, ByteBuffer byteBuffer) {
        Objects.checkIndex(0, 5);
        if (messageKind instanceof MessageKind.Yo) {
            // putInt writes the tag in the buffer's current byte order, before any variant fields,
            // which is where read looks for it.
            byteBuffer.putInt(1);
        } else if (messageKind instanceof MessageKind.Photo) {
            byteBuffer.putInt(2);
            FfiConverterTypeYoMedia.INSTANCE.write(((MessageKind.Photo) messageKind).getMedia(), byteBuffer);
        } else if (messageKind instanceof MessageKind.Video) {
            byteBuffer.putInt(3);
            FfiConverterTypeYoMedia ffiConverterTypeYoMedia = FfiConverterTypeYoMedia.INSTANCE;
            MessageKind.Video video = (MessageKind.Video) messageKind;
            ffiConverterTypeYoMedia.write(video.getMedia(), byteBuffer);
            // The duration follows the media, matching the order of case 3 in read.
            FfiConverterUInt.INSTANCE.write_qim9Vi0(video.getDurationMs_pVg5ArA(), byteBuffer);
        } else {
            // Null or any other subclass reaches this branch. Nothing is written for it, not even
            // a tag, once Colors.unreachable has been called.
            if (!(messageKind instanceof MessageKind.Unsupported)) {
                Colors.unreachable();
                return;
            }
            byteBuffer.putInt(4);
            FfiConverterUShort.INSTANCE.write_vckuEUM(((MessageKind.Unsupported) messageKind).getKind_Mh2AYeg(), byteBuffer);
        }
    }

    @Override
    public MessageKind read(ByteBuffer byteBuffer) {
        // Reads the tag and dispatches on it. Each case reads exactly what the matching write
        // branch wrote; for example, tag 3 reads the media and then the duration.
        switch (byteBuffer.getInt()) {
            case 1:
                return MessageKind.Yo.INSTANCE;
            case 2:
                return new MessageKind.Photo(FfiConverterTypeYoMedia.INSTANCE.read(byteBuffer));
            case 3:
                return new MessageKind.Video(FfiConverterTypeYoMedia.INSTANCE.read(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), null);
            case 4:
                return new MessageKind.Unsupported(FfiConverterUShort.INSTANCE.read_BwKQO78(byteBuffer), null);
            default:
                // Tags outside 1 to 4, such as 0 or 5, are reported and yield null, so a caller of
                // read can receive null from a corrupt buffer.
                ErrorLogger.report("invalid enum value, something is very wrong!!");
                return null;
        }
    }
}
