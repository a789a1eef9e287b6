/*
 * Holds media attributes as nullable public fields: titles, artwork bytes, track and disc counts,
 * recording and release dates, credits and extras. A shared DEFAULT instance is built once in the
 * static block. toBuilder copies the fields into a MediaMetadataBuilder so that a modified copy
 * can be built. equals and hashCode read the same fields, and neither reads year, so two instances
 * that differ only in year are equal and hash alike.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Objects;

public final class MediaMetadata {
   /**
    * Built from a fresh builder whose extras are set to ArrayBundle.EMPTY; every other field keeps
    * the builder's default.
    */
   public static final MediaMetadata DEFAULT;
   public Integer mediaType;
   public ExtraBundle extras;
   public CharSequence title;
   public CharSequence artist;
   public CharSequence albumTitle;
   public CharSequence albumArtist;
   public CharSequence displayTitle;
   /**
    * Compared by content in equals and hashed with Arrays.hashCode, so two distinct arrays holding
    * the same bytes still give equal instances.
    */
   public byte[] artworkData;
   public Integer artworkDataType;
   public Integer trackNumber;
   public Integer totalTrackCount;
   public Integer folderType;
   public Boolean isBrowsable;
   public Integer year;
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

   static {
      MediaMetadataBuilder builder = new MediaMetadataBuilder();
      BundleIterator kind = ExtraBundle.kind;
      builder.extras = ArrayBundle.EMPTY;
      DEFAULT = builder.build();
      String text = Constants.value;
   }

   // The year field is not carried over to the builder.
   public final MediaMetadataBuilder toBuilder() {
      // Plain assignments are used, so the artwork array and the extras object are shared with the
      // builder by reference, not copied.
      MediaMetadataBuilder builder = new MediaMetadataBuilder();
      builder.title = this.title;
      builder.artist = this.artist;
      builder.albumTitle = this.albumTitle;
      builder.albumArtist = this.albumArtist;
      builder.displayTitle = this.displayTitle;
      builder.artworkData = this.artworkData;
      builder.artworkDataType = this.artworkDataType;
      builder.trackNumber = this.trackNumber;
      builder.totalTrackCount = this.totalTrackCount;
      builder.folderType = this.folderType;
      builder.isBrowsable = this.isBrowsable;
      builder.recordingYear = this.recordingYear;
      builder.recordingMonth = this.recordingMonth;
      builder.recordingDay = this.recordingDay;
      builder.releaseYear = this.releaseYear;
      builder.releaseMonth = this.releaseMonth;
      builder.releaseDay = this.releaseDay;
      builder.writer = this.writer;
      builder.composer = this.composer;
      builder.conductor = this.conductor;
      builder.discNumber = this.discNumber;
      builder.compilation = this.compilation;
      builder.totalDiscCount = this.totalDiscCount;
      builder.genre = this.genre;
      builder.station = this.station;
      builder.mediaType = this.mediaType;
      builder.extras = this.extras;
      return builder;
   }

   @Override
   public final boolean equals(Object other) {
      // An identical reference returns true at once; otherwise the argument must be non-null and
      // of exactly this class before any field is compared.
      if (this != other) {
         if (other != null) {
            Class otherClass = other.getClass();
            if (MediaMetadata.class == otherClass) {
               MediaMetadata metadata = (MediaMetadata) other;
               // CharSequence fields use TextUtils.equals, which treats two nulls as equal and
               // compares characters. A String and another CharSequence with the same text
               // therefore match, while boxed and array fields use Objects.equals and
               // Arrays.equals.
               if (TextUtils.equals(this.title, metadata.title) && TextUtils.equals(this.artist, metadata.artist) && TextUtils.equals(this.albumTitle, metadata.albumTitle)
                       && TextUtils.equals(this.albumArtist, metadata.albumArtist) && TextUtils.equals(this.displayTitle, metadata.displayTitle) && Arrays.equals(this.artworkData, metadata.artworkData)
                       && Objects.equals(this.artworkDataType, metadata.artworkDataType) && Objects.equals(this.trackNumber, metadata.trackNumber) && Objects.equals(this.totalTrackCount, metadata.totalTrackCount)
                       && Objects.equals(this.folderType, metadata.folderType) && Objects.equals(this.isBrowsable, metadata.isBrowsable) && Objects.equals(this.recordingYear, metadata.recordingYear)
                       && Objects.equals(this.recordingMonth, metadata.recordingMonth) && Objects.equals(this.recordingDay, metadata.recordingDay) && Objects.equals(this.releaseYear, metadata.releaseYear)
                       && Objects.equals(this.releaseMonth, metadata.releaseMonth) && Objects.equals(this.releaseDay, metadata.releaseDay) && TextUtils.equals(this.writer, metadata.writer)
                       && TextUtils.equals(this.composer, metadata.composer) && TextUtils.equals(this.conductor, metadata.conductor) && TextUtils.equals(this.compilation, metadata.compilation)
                       && Objects.equals(this.discNumber, metadata.discNumber) && Objects.equals(this.totalDiscCount, metadata.totalDiscCount) && TextUtils.equals(this.genre, metadata.genre)
                       && TextUtils.equals(this.station, metadata.station) && Objects.equals(this.mediaType, metadata.mediaType) && Objects.equals(this.extras, metadata.extras)) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Thirty-six slots are hashed; the slots fixed to null and the constant true in slot 34 add
      // the same amount every time, so only the field slots change the result.
      Object[] values = new Object[36];
      // The artwork bytes are reduced to their content hash so that hashCode agrees with the
      // Arrays.equals test in equals.
      Integer artworkHash = Arrays.hashCode(this.artworkData);
      Boolean flag = true;
      values[0] = this.title;
      values[1] = this.artist;
      values[2] = this.albumTitle;
      values[3] = this.albumArtist;
      values[4] = null;
      values[5] = null;
      values[6] = this.displayTitle;
      values[7] = null;
      values[8] = null;
      values[9] = null;
      values[10] = artworkHash;
      values[11] = this.artworkDataType;
      values[12] = null;
      values[13] = this.trackNumber;
      values[14] = this.totalTrackCount;
      values[15] = this.folderType;
      values[16] = this.isBrowsable;
      values[17] = null;
      values[18] = this.recordingYear;
      values[19] = this.recordingMonth;
      values[20] = this.recordingDay;
      values[21] = this.releaseYear;
      values[22] = this.releaseMonth;
      values[23] = this.releaseDay;
      values[24] = this.writer;
      values[25] = this.composer;
      values[26] = this.conductor;
      values[27] = this.compilation;
      values[28] = this.discNumber;
      values[29] = this.totalDiscCount;
      values[30] = this.genre;
      values[31] = null;
      values[32] = this.station;
      values[33] = this.mediaType;
      values[34] = flag;
      values[35] = this.extras;
      // Objects.hash starts from 1 and folds each slot as h = 31*h + elementHash, with null adding
      // 0. A null slot therefore still multiplies the running value by 31 before the next slot is
      // added.
      return Objects.hash(values);
   }
}
