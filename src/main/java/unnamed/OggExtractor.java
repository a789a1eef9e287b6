/*
 * Parses the header packets of an Ogg stream. The first packet builds the stream metadata and the
 * output format. A later packet of type 3 attaches a seek table and creates a seeker. The first
 * packet whose first byte is 0xFF records the seeker's start position. readPacket returns true
 * while it keeps consuming header packets and false at that 0xFF-led packet. identificationHeader
 * and oggReader hold this state until resetState clears them.
 */
package unnamed;

import java.util.Arrays;

public final class OggExtractor extends OggPacketReader {
  public FlacSeeker oggReader;
  public StreamMetadata identificationHeader;

  @Override
  public final boolean readPacket(Buffer2 packet, long position, DatabaseBuilder sampleHolder) {
    byte[] source = packet.data;
    StreamMetadata header = this.identificationHeader;
    if (header == null) {
      // The metadata content is copied from index 9 up to packet.limit, not data.length, so unused
      // buffer space past the limit is excluded.
      int start = 9;
      StreamMetadata idHeader = new StreamMetadata(17, source);
      this.identificationHeader = idHeader;
      byte[] content = Arrays.copyOfRange(source, start, packet.limit);
      FormatBuilder builder = idHeader.toFormat(content, null).buildUpon();
      // The format built from the metadata gets its sample mime type replaced with the Ogg audio
      // type before it is stored on sampleHolder.
      builder.sampleMimeType = MimeTypeUtil.normalize("audio/ogg");
      FormatBuilder built = builder;
      sampleHolder.format = built.build();
      return true;
    }

    // Masking with 127 drops the top bit, so type bytes 3 and 131 both count as type 3.
    int headerType = source[0] & 127;
    if (headerType == 3) {
      SeekPoints commentPacket = ButtonImpl.readSeekTable(packet);
      // The metadata object is replaced by a copy that carries the new seek table, with every
      // other field kept.
      this.identificationHeader = new StreamMetadata(this.identificationHeader.minBlockSize, this.identificationHeader.maxBlockSize, this.identificationHeader.minFrameSize, this.identificationHeader.maxFrameSize, this.identificationHeader.sampleRate, this.identificationHeader.channels, this.identificationHeader.bitsPerSample, this.identificationHeader.totalSamples, commentPacket, this.identificationHeader.metadata);
      FlacSeeker reader = new FlacSeeker();
      this.oggReader = reader;
      reader.metadata = this.identificationHeader;
      reader.seekTable = commentPacket;
      // The frame offset and pending granule start at -1. The offset is filled in when the first
      // 0xFF-led packet arrives.
      reader.firstFrameOffset = -1L;
      reader.pendingSeekGranule = -1L;
      return true;
    }

    // If no type-3 packet came first, oggReader is null and sampleHolder gets no seeker. The
    // format must already have been set by the first packet, or the null check below throws.
    if (source[0] == -1) {
      FlacSeeker reader = this.oggReader;
      if (reader != null) {
        reader.firstFrameOffset = position;
        sampleHolder.seeker = reader;
      }
      ((MediaFormat2) sampleHolder.format).getClass();
      return false;
    }

    return true;
  }

  @Override
  public final void resetState(boolean started) {
    super.resetState(started);
    if (started) {
      this.identificationHeader = null;
      this.oggReader = null;
    }
  }
}
