/*
 * Collects media metadata fields and copies them into a MediaMetadata on build, filling in
 * whichever of browsable, folder kind and media kind can be derived from the others.
 * setArtworkData stores a copy of the artwork bytes and lets artwork of type 3 keep its place
 * against other types.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public final class MediaMetadataBuilder {
    public ExtraBundle extras;
    public CharSequence title;
    public CharSequence artist;
    public CharSequence albumTitle;
    public CharSequence albumArtist;
    public CharSequence displayTitle;
    public byte[] artworkData;
    public Integer artworkDataType;
    public Integer trackNumber;
    public Integer totalTrackCount;
    public Integer folderType;
    public Boolean isBrowsable;
    public Integer recordingYear;
    public Integer recordingMonth;
    public Integer recordingDay;
    public Integer releaseYear;
    public Integer releaseMonth;
    public Integer releaseDay;
    public CharSequence writer;
    public CharSequence composer;
    public CharSequence conductor;
    public CharSequence compilation;
    public Integer discNumber;
    public Integer totalDiscCount;
    public CharSequence genre;
    public CharSequence station;
    public Integer mediaType;

    /**
     * Derivation works on local copies, so it changes only the built metadata and never this
     * builder's fields.
     */
    public final MediaMetadata build() {
        MediaMetadata metadata = new MediaMetadata();
        Boolean browsable = this.isBrowsable;
        Integer folderKind = this.folderType;
        Integer mediaKind = this.mediaType;
        int mapped = 1;
        int result = 0;
        // Derives whichever of browsable, folder kind and media kind is missing from the others.
        if (browsable != null) {
            // A non-browsable item always gets folder kind -1, whatever folder kind was set.
            if (!browsable) {
                folderKind = -1;
            } else if (folderKind == null || folderKind.intValue() == -1) {
                if (mediaKind != null) {
                    switch (mediaKind) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                            break;
                        case 21:
                            mapped = 2;
                            break;
                        case 22:
                            mapped = 3;
                            break;
                        case 23:
                            mapped = 4;
                            break;
                        case 24:
                            mapped = 5;
                            break;
                        case 25:
                            mapped = 6;
                            break;
                        default:
                            mapped = 0;
                            break;
                    }
                    result = mapped;
                }
                folderKind = result;
            }
        } else if (folderKind != null) {
            // Without a browsable flag, folder kind -1 means not browsable and any other value
            // means browsable.
            if (folderKind.intValue() == -1) {
                mapped = 0;
            }
            browsable = mapped != 0;
            // Only a browsable item with no media kind gets one derived: folder kinds 2 to 6 give
            // 21 to 25, and any other value gives 20. Example: folder kind 5 gives 24.
            if (mapped != 0 && mediaKind == null) {
                switch (folderKind) {
                    case 1:
                        result = 20;
                        break;
                    case 2:
                        result = 21;
                        break;
                    case 3:
                        result = 22;
                        break;
                    case 4:
                        result = 23;
                        break;
                    case 5:
                        result = 24;
                        break;
                    case 6:
                        result = 25;
                        break;
                    default:
                        result = 20;
                        break;
                }
                mediaKind = result;
            }
        }
        metadata.title = title;
        metadata.artist = artist;
        metadata.albumTitle = albumTitle;
        metadata.albumArtist = albumArtist;
        metadata.displayTitle = displayTitle;
        metadata.artworkData = artworkData;
        metadata.artworkDataType = artworkDataType;
        metadata.trackNumber = trackNumber;
        metadata.totalTrackCount = this.totalTrackCount;
        metadata.folderType = folderKind;
        metadata.isBrowsable = browsable;
        // year and recordingYear both receive the recording year.
        metadata.year = metadata.recordingYear = recordingYear;
        metadata.recordingMonth = recordingMonth;
        metadata.recordingDay = recordingDay;
        metadata.releaseYear = releaseYear;
        metadata.releaseMonth = releaseMonth;
        metadata.releaseDay = releaseDay;
        metadata.writer = writer;
        metadata.composer = composer;
        metadata.conductor = conductor;
        metadata.compilation = compilation;
        metadata.discNumber = discNumber;
        metadata.totalDiscCount = totalDiscCount;
        metadata.genre = genre;
        metadata.station = station;
        metadata.mediaType = mediaKind;
        metadata.extras = extras;
        // Orders the field writes before the returned reference can be seen by another thread.
        VarHandle.storeStoreFence();
        return metadata;
    }

    /**
     * Replaces the artwork unless artwork of type 3 is already held and the new type differs.
     * Example: with type-3 data held, a type-2 call is ignored, while another type-3 call replaces
     * it.
     */
    public final void setArtworkData(int type, byte[] data) {
        byte[] current = this.artworkData;
        if (current != null
                && type != 3
                && Objects.equals(this.artworkDataType, Integer.valueOf(3))) {
            return;
        }
        // Cloning keeps later changes to the caller's array from reaching the builder; a null data
        // array fails here.
        this.artworkData = (byte[]) data.clone();
        this.artworkDataType = Integer.valueOf(type);
    }
}
