/*
 * Collects media metadata fields and copies them into a MediaMetadataSnapshot on build, filling in
 * whichever of browsable, folder kind and media kind can be derived from the others.
 * setArtworkData stores a copy of the artwork bytes and lets artwork of type 3 keep its place
 * against other types.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public final class MediaMetadataBuilder {
    public ExtrasBundle extras;
    public CharSequence heading;
    public CharSequence subheading;
    public CharSequence groupHeading;
    public CharSequence groupSubheading;
    public CharSequence displayHeading;
    public byte[] artworkData;
    public Integer artworkDataType;
    public Integer itemNumber;
    public Integer itemCount;
    public Integer folderKind;
    public Boolean browsable;
    public Integer mainNumber;
    public Integer leadNumber;
    public Integer midNumber;
    public Integer tailNumber;
    public Integer spareNumber;
    public Integer lastNumber;
    public CharSequence note;
    public CharSequence remark;
    public CharSequence caption;
    public CharSequence annotation;
    public Integer sequenceNumber;
    public Integer sequenceCount;
    public CharSequence category;
    public CharSequence origin;
    public Integer mediaKind;

    /**
     * Derivation works on local copies, so it changes only the snapshot and never this builder's
     * fields.
     */
    public final MediaMetadataSnapshot build() {
        MediaMetadataSnapshot snapshot = new MediaMetadataSnapshot();
        Boolean browsable = this.browsable;
        Integer folderKind = this.folderKind;
        Integer mediaKind = this.mediaKind;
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
            // 21 to 25, and values outside 1 to 6 give 20. Example: folder kind 5 gives 24.
            if (mapped != 0 && mediaKind == null) {
                switch (folderKind) {
                    case 1:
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
        snapshot.heading = heading;
        snapshot.subheading = subheading;
        snapshot.groupHeading = groupHeading;
        snapshot.groupSubheading = groupSubheading;
        snapshot.displayHeading = displayHeading;
        snapshot.artworkData = artworkData;
        snapshot.artworkDataType = artworkDataType;
        snapshot.itemNumber = itemNumber;
        snapshot.itemCount = this.itemCount;
        snapshot.folderKind = folderKind;
        snapshot.browsable = browsable;
        // Both snapshot fields receive the same mainNumber value.
        snapshot.mirroredNumber = snapshot.mainNumber = mainNumber;
        snapshot.leadNumber = leadNumber;
        snapshot.midNumber = midNumber;
        snapshot.tailNumber = tailNumber;
        snapshot.spareNumber = spareNumber;
        snapshot.lastNumber = lastNumber;
        snapshot.note = note;
        snapshot.remark = remark;
        snapshot.caption = caption;
        snapshot.annotation = annotation;
        snapshot.sequenceNumber = sequenceNumber;
        snapshot.sequenceCount = sequenceCount;
        snapshot.category = category;
        snapshot.origin = origin;
        snapshot.mediaKind = mediaKind;
        snapshot.extras = extras;
        // Orders the field writes before the returned reference can be seen by another thread.
        VarHandle.storeStoreFence();
        return snapshot;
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
