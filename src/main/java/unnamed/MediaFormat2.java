/*
 * Holds a media format as public mutable fields, with value equality, a lazily cached hash and a
 * copy into an sl1 builder. hashCode fills cachedHashCode on first use, and equals uses two filled
 * caches as a fast rejection, so fields must not change once a hash has been taken. buildUpon
 * copies values into a fresh builder without the cache. initDataEquals serves equals, and
 * pixelCount derives a value from width2 and height.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class MediaFormat2 {
    public static final int UNSET;
    public int width;
    public float frameRate;
    public int channelCount;
    public boolean tunneling;
    public float pixelAspectRatio;
    /**
     * Compared by content with Arrays.equals in equals, but not part of hashCode.
     */
    public byte[] projectionData;
    public int colorInfo;
    /**
     * Compared in equals with Objects.equals, but not part of hashCode.
     */
    public vf0 drmInitData;
    public int sampleRate;
    public int maxInputSize;
    public int encoderDelay;
    public int encoderPadding;
    public int accessUnitCount;
    public int subsampleOffset;
    public int pcmEncoding;
    public int roleFlags;
    public int selectionFlags;
    public int colorRange;
    public int cryptoType;
    public int tileCount;
    /** Cached result of {@link #hashCode()}, or 0 if not yet computed. */
    public int cachedHashCode;
    public String id;
    public String label;
    public jw3 metadata;
    public String sampleMimeType;
    public int rotationDegrees;
    public int stereoMode;
    public float frameRateRatio;
    public int bufferFlags;
    public int language;
    public int channelMask;
    public String containerMimeType;
    public String codecs;
    public bx2 dropOutputFlags;
    public String appId;
    public String sampleMimeDetail;
    public String containerMime;
    public int maxWidth;
    public int maxHeight;
    /**
     * initDataEquals casts each element to byte[], so the list must hold only byte arrays; order
     * of elements matters for equality.
     */
    public List initData;
    public b41 drmSession;
    /**
     * Only its low 32 bits enter hashCode through the int cast, while equals compares all 64 bits.
     */
    public long subsampleMetadata;
    public boolean hasOutputFormat;
    public int width2;
    public int height;
    public int rowCount;
    public int columnCount;

    static {
        UNSET = 0;
        new sl1().a();
        String value = xa5.a;
    }

    /** Returns a builder initialized with the values of this format. */
    public sl1 buildUpon() {
        // Uses the sl1(int) constructor, then sets the builder's fields one at a time;
        // cachedHashCode is not copied across.
        sl1 builder = new sl1(0);
        builder.a = id;
        builder.b = label;
        builder.c = metadata;
        builder.d = sampleMimeType;
        builder.e = rotationDegrees;
        builder.f = stereoMode;
        builder.g = frameRateRatio;
        builder.h = bufferFlags;
        builder.i = language;
        builder.j = channelMask;
        builder.k = codecs;
        builder.l = dropOutputFlags;
        builder.m = appId;
        builder.n = sampleMimeDetail;
        builder.o = containerMime;
        builder.p = maxWidth;
        builder.q = maxHeight;
        builder.r = initData;
        builder.s = drmSession;
        builder.t = subsampleMetadata;
        builder.u = hasOutputFormat;
        builder.v = width2;
        builder.w = height;
        builder.x = rowCount;
        builder.y = columnCount;
        builder.z = width;
        builder.A = frameRate;
        builder.B = channelCount;
        builder.C = tunneling;
        builder.D = pixelAspectRatio;
        builder.E = projectionData;
        builder.F = colorInfo;
        builder.G = drmInitData;
        builder.H = sampleRate;
        builder.I = maxInputSize;
        builder.J = encoderDelay;
        builder.K = encoderPadding;
        builder.L = accessUnitCount;
        builder.M = subsampleOffset;
        builder.N = pcmEncoding;
        builder.O = roleFlags;
        builder.P = selectionFlags;
        builder.Q = colorRange;
        builder.R = cryptoType;
        builder.S = tileCount;
        return builder;
    }

    /** Returns the number of pixels if both {@link #width2} and {@link #height} are set, or -1. */
    public int pixelCount() {
        // Either dimension at -1 gives -1; otherwise the plain int product, e.g. width2 4 and
        // height 3 give 12. Because the product is computed as an int, very large dimensions wrap
        // past Integer.MAX_VALUE.
        return (width2 == -1 || height == -1) ? -1 : width2 * height;
    }

    /** Returns whether the {@link #initData}s are the same. */
    public boolean initDataEquals(MediaFormat2 other) {
        // A size mismatch fails fast, which also keeps the indexed loop below within both lists.
        if (initData.size() != other.initData.size()) {
            return false;
        }
        for (int i = 0; i < initData.size(); i++) {
            // Arrays.equals compares contents, so two distinct arrays holding the same bytes
            // match, and two null entries match as well.
            if (!Arrays.equals((byte[]) initData.get(i), (byte[]) other.initData.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires the exact class rather than using instanceof; since the class is final, the two
        // tests agree.
        if (obj == null || MediaFormat2.class != obj.getClass()) {
            return false;
        }

        MediaFormat2 other = (MediaFormat2) obj;

        // Fast rejection: every field that feeds hashCode is also compared below, so equal formats
        // always hash alike, and two filled caches that differ prove inequality. A cache of 0
        // counts as not yet filled and skips this check.
        if (cachedHashCode != 0 && other.cachedHashCode != 0 && cachedHashCode != other.cachedHashCode) {
            return false;
        }

        // Primitive fields come first as cheap checks. Floats use Float.compare, so NaN matches
        // NaN while 0.0 and -0.0 differ, which agrees with floatToIntBits in hashCode. metadata is
        // dereferenced directly, so it must be non-null on this side. maxHeight, selectionFlags,
        // containerMimeType and hasOutputFormat take no part in this comparison.
        return
                rotationDegrees == other.rotationDegrees &&
                stereoMode == other.stereoMode &&
                bufferFlags == other.bufferFlags &&
                language == other.language &&
                channelMask == other.channelMask &&
                maxWidth == other.maxWidth &&
                subsampleMetadata == other.subsampleMetadata &&
                width2 == other.width2 &&
                height == other.height &&
                rowCount == other.rowCount &&
                columnCount == other.columnCount &&
                width == other.width &&
                channelCount == other.channelCount &&
                tunneling == other.tunneling &&
                colorInfo == other.colorInfo &&
                sampleRate == other.sampleRate &&
                maxInputSize == other.maxInputSize &&
                encoderDelay == other.encoderDelay &&
                encoderPadding == other.encoderPadding &&
                accessUnitCount == other.accessUnitCount &&
                subsampleOffset == other.subsampleOffset &&
                pcmEncoding == other.pcmEncoding &&
                roleFlags == other.roleFlags &&
                colorRange == other.colorRange &&
                cryptoType == other.cryptoType &&
                tileCount == other.tileCount &&
                Float.compare(frameRate, other.frameRate) == 0 &&
                Float.compare(frameRateRatio, other.frameRateRatio) == 0 &&
                Float.compare(pixelAspectRatio, other.pixelAspectRatio) == 0 &&
                Objects.equals(id, other.id) &&
                Objects.equals(label, other.label) &&
                metadata.equals(other.metadata) &&
                Objects.equals(codecs, other.codecs) &&
                Objects.equals(appId, other.appId) &&
                Objects.equals(sampleMimeDetail, other.sampleMimeDetail) &&
                Objects.equals(containerMime, other.containerMime) &&
                Objects.equals(sampleMimeType, other.sampleMimeType) &&
                Arrays.equals(projectionData, other.projectionData) &&
                Objects.equals(dropOutputFlags, other.dropOutputFlags) &&
                Objects.equals(drmInitData, other.drmInitData) &&
                Objects.equals(drmSession, other.drmSession) &&
                initDataEquals(other);
    }

    @Override
    public int hashCode() {
        // 0 marks an uncomputed hash; a format whose hash works out to exactly 0 is recomputed on
        // every call but still returns the same value.
        if (cachedHashCode == 0) {
            // Each step multiplies the running value by 31 and adds the next field's hash: null
            // counts as 0, booleans as 1 or 0, and floats by their bit pattern.
            int result = 17;
            result = 31 * result + (id == null ? 0 : id.hashCode());
            result = 31 * result + (label == null ? 0 : label.hashCode());
            // Like equals, this needs metadata to be non-null.
            result = 31 * result + metadata.hashCode();
            result = 31 * result + (sampleMimeType == null ? 0 : sampleMimeType.hashCode());
            result = 31 * result + rotationDegrees;
            result = 31 * result + stereoMode;
            result = 31 * result + Float.floatToIntBits(frameRateRatio);
            result = 31 * result + bufferFlags;
            result = 31 * result + language;
            result = 31 * result + channelMask;
            result = 31 * result + (codecs == null ? 0 : codecs.hashCode());
            result = 31 * result + (dropOutputFlags == null ? 0 : dropOutputFlags.hashCode());
            result = 31 * result + 0;
            result = 31 * result + (appId == null ? 0 : appId.hashCode());
            result = 31 * result + (sampleMimeDetail == null ? 0 : sampleMimeDetail.hashCode());
            result = 31 * result + (containerMime != null ? containerMime.hashCode() : 0);
            result = 31 * result + maxWidth;
            result = 31 * result + (int) subsampleMetadata;
            result = 31 * result + width2;
            result = 31 * result + height;
            result = 31 * result + rowCount;
            result = 31 * result + columnCount;
            result = 31 * result + width;
            result = 31 * result + Float.floatToIntBits(frameRate);
            result = 31 * result + channelCount;
            result = 31 * result + (tunneling ? 1 : 0);
            result = 31 * result + Float.floatToIntBits(pixelAspectRatio);
            result = 31 * result + colorInfo;
            result = 31 * result + sampleRate;
            result = 31 * result + maxInputSize;
            result = 31 * result + encoderDelay;
            result = 31 * result + encoderPadding;
            result = 31 * result + accessUnitCount;
            result = 31 * result + subsampleOffset;
            result = 31 * result + pcmEncoding;
            result = 31 * result + roleFlags;
            result = 31 * result + colorRange;
            result = 31 * result + cryptoType;
            result = 31 * result + tileCount;
            // Written once and then reused. projectionData, drmInitData, drmSession and initData
            // are compared in equals but left out here, which still keeps equal formats hashing
            // alike.
            cachedHashCode = result;
        }
        return cachedHashCode;
    }

    @Override
    public String toString() {
        // The text starts with "Format(" and lists the appended fields separated by commas, with
        // width2, height, frameRate and drmInitData in a bracketed group. The partly built text,
        // encoderPadding and the closing "])" are handed to qr4.e to finish.
        return qr4.e(new StringBuilder("Format(")
                .append(id)
                .append(", ")
                .append(label)
                .append(", ")
                .append(sampleMimeDetail)
                .append(", ")
                .append(containerMime)
                .append(", ")
                .append(codecs)
                .append(", ")
                .append(containerMimeType)
                .append(", ")
                .append(sampleMimeType)
                .append(", [")
                .append(width2)
                .append(", ")
                .append(height)
                .append(", ")
                .append(frameRate)
                .append(", ")
                .append(drmInitData)
                .append("], [")
                .append(maxInputSize)
                .append(", ")
                .append(encoderDelay)
                .append(", "), encoderPadding, "])");
    }
}
