/*
 * Serializes YoContact records for the FFI layer as a user string, a list of handle strings, an
 * optional name and seven booleans. write emits the fields in that order, with the flags ordered
 * verified, unconfirmed, blocked, gone, outdated, accepted, bot. read consumes them in the same
 * sequence and passes the flags positionally to the constructor. allocationSize adds the sizes of
 * all ten fields so it matches what write produces. The RustBuffer methods delegate to the
 * FfiConverterRustBuffer interface defaults.
 */
package uniffi.yo;

import java.nio.ByteBuffer;
import java.util.List;

public final class FfiConverterTypeYoContact implements FfiConverterRustBuffer<YoContact> {
    public static final int $stable = 0;
    public static final FfiConverterTypeYoContact INSTANCE = new FfiConverterTypeYoContact();

    private FfiConverterTypeYoContact() {
    }

    public long allocationSize_I7RO_PI(YoContact yoContact) {
        // The variable-length part covers three fields: the user string size depends on its
        // content, the sequence size on how many handles there are and their lengths, and the
        // optional size on whether a name is present.
        long allocationSize = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(yoContact.getUser()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(yoContact.getHandles()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(yoContact.getName());
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // Seven boolean terms, one per flag written in write, are added to the variable-length
        // total. They are summed in reverse write order, which gives the same result.
        return ffiConverterBoolean.allocationSize_I7RO_PI_2(yoContact.getBot()) + ffiConverterBoolean.allocationSize_I7RO_PI_2(yoContact.getAccepted()) + ffiConverterBoolean.allocationSize_I7RO_PI_2(yoContact.getOutdated()) + ffiConverterBoolean.allocationSize_I7RO_PI_2(yoContact.getGone()) + ffiConverterBoolean.allocationSize_I7RO_PI_2(yoContact.getBlocked()) + ffiConverterBoolean.allocationSize_I7RO_PI_2(yoContact.getUnconfirmed()) + ffiConverterBoolean.allocationSize_I7RO_PI_2(yoContact.getVerified()) + allocationSize;
    }

    public YoContact liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    public YoContact read(ByteBuffer buf) {
        String user = FfiConverterString.INSTANCE.read(buf);
        // The sequence converter consumes the whole list, so the following read begins exactly at
        // the optional name.
        List<String> handles = FfiConverterSequenceString.INSTANCE.read(buf);
        String name = FfiConverterOptionalString.INSTANCE.read(buf);
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // The seven boolean reads run left to right in constructor-argument order. That order must
        // correspond to write's order from verified through bot.
        return new YoContact(user, handles, name, ffiConverterBoolean.read(buf), ffiConverterBoolean.read(buf), ffiConverterBoolean.read(buf), ffiConverterBoolean.read(buf), ffiConverterBoolean.read(buf), ffiConverterBoolean.read(buf), ffiConverterBoolean.read(buf));
    }

    public void write(YoContact yoContact, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(yoContact.getUser(), buf);
        FfiConverterSequenceString.INSTANCE.write(yoContact.getHandles(), buf);
        // name goes through the optional-string converter so it may be absent, whereas user uses
        // the plain string converter.
        FfiConverterOptionalString.INSTANCE.write(yoContact.getName(), buf);
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // This run of writes defines the flag layout on the wire. Any change here needs the
        // matching change to the reads in read.
        ffiConverterBoolean.write(yoContact.getVerified(), buf);
        ffiConverterBoolean.write(yoContact.getUnconfirmed(), buf);
        ffiConverterBoolean.write(yoContact.getBlocked(), buf);
        ffiConverterBoolean.write(yoContact.getGone(), buf);
        ffiConverterBoolean.write(yoContact.getOutdated(), buf);
        ffiConverterBoolean.write(yoContact.getAccepted(), buf);
        ffiConverterBoolean.write(yoContact.getBot(), buf);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(YoContact uniffi$value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(uniffi$value);
    }

    public YoContact lift(RustBuffer.ByValue byValue) {
        // Lifting takes a whole RustBuffer and decodes it through the interface default rather
        // than wrapping a numeric handle.
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    public RustBuffer.ByValue lower(YoContact yoContact) {
        return FfiConverterRustBuffer.super.lower(yoContact);
    }
}
