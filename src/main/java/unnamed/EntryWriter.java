/*
 * Steps through the samples of a track, either by a plain sample table or by a fragment split into
 * runs, and writes each sample's encryption header to a sample output. The inFragment flag picks
 * where flags and the encryption box come from. next() moves sampleIndex and the run counters
 * together, and reset() clears per-fragment state back to sample 0 outside any fragment. When a
 * box has a nonzero IV size, writeEncryptionData expects the fragment's encryption data buffer to
 * sit at this sample's IV.
 */
package unnamed;

public final class EntryWriter {
    public SampleOutput output;
    public FragmentState fragment;
    public ParsableBuffer scratch;
    public SampleTable sampleTable;
    public SampleDefaults defaults;
    /**
     * Index of the current sample; it indexes the sample table flags and the fragment's sync and
     * subsample flags.
     */
    public int sampleIndex;
    /**
     * runIndex selects the entry of fragment.runLengths being read and sampleInRun counts the
     * samples already passed in it; next() rolls both over together.
     */
    public int sampleInRun;
    public int runIndex;
    public int firstSampleToOutput;
    public ParsableBuffer signalByte;
    public ParsableBuffer ivBuffer;
    public FormatInfo baseFormat;
    public FormatInfo outputFormat;
    /**
     * Selects the fragment's sync flags and encryption box over the sample table; outside a
     * fragment no encryption box is ever returned.
     */
    public boolean inFragment;

    /// Flags of the current sample, with 0x40000000 set when it is encrypted.
    public final int sampleFlags() {
        int flags;
        if (!inFragment) {
            flags = sampleTable.flags[sampleIndex];
        } else if (fragment.syncFlags[sampleIndex]) {
            // Inside a fragment only the sync bit is reported. Example: an encrypted sync sample
            // gives 0x40000001.
            flags = 1;
        } else {
            flags = 0;
        }
        return encryptionBox() != null ? flags | 0x40000000 : flags;
    }

    public final EncryptionBox encryptionBox() {
        if (this.inFragment) {
            FragmentState fragment = this.fragment;
            SampleDefaults header = fragment.header;
            String description = PlatformInfo.description;
            int index = header.sampleDescriptionIndex;
            EncryptionBox box = fragment.encryptionBox;
            // A box carried by the fragment takes precedence; otherwise the track's box at the
            // header's sample description index is used, and a track without boxes yields none.
            if (box == null) {
                EncryptionBox[] boxes = sampleTable.track.encryptionBoxes;
                if (boxes == null) {
                    box = null;
                } else {
                    box = boxes[index];
                }
            }
            // A box that exists but is not marked encrypted counts as no encryption.
            if (box != null && box.encrypted) {
                return box;
            }
        }
        return null;
    }

    /// Advances to the next sample; returns false when a run ends or outside a fragment.
    public final boolean next() {
        sampleIndex++;
        // Outside a fragment only the index moves, and the false result carries no run
        // information.
        if (!inFragment) {
            return false;
        }
        int inRun = ++this.sampleInRun;
        int[] runLengths = fragment.runLengths;
        int run = this.runIndex;
        // Example: with runLengths {3, 2}, the third call in run 0 sets runIndex to 1, resets
        // sampleInRun and returns false; the following call returns true.
        if (inRun == runLengths[run]) {
            this.runIndex = run + 1;
            this.sampleInRun = 0;
            return false;
        }
        return true;
    }

    /// Writes the signal byte, IV and subsample data for the current sample; returns the bytes written.
    public final int writeEncryptionData(int sampleSize, int clearHeaderSize) {
        ParsableBuffer signalByte = this.signalByte;
        ParsableBuffer ivData = this.ivBuffer;
        FragmentState fragment = this.fragment;
        SampleOutput output = this.output;
        ParsableBuffer scratch = this.scratch;
        EncryptionBox box = encryptionBox();
        if (box == null) {
            return 0;
        }
        int ivSize = box.ivSize;
        // A nonzero IV size reads per-sample IV bytes from the fragment's encryption data; zero
        // wraps the box's default IV and uses its length instead.
        if (ivSize != 0) {
            ivData = fragment.encryptionData;
        } else {
            byte[] defaultIv = box.defaultIv;
            String description = PlatformInfo.description;
            ivData.wrap(defaultIv.length, defaultIv);
            ivSize = defaultIv.length;
        }
        int index = this.sampleIndex;
        // The fragment's subsample table is used only when it exists and is flagged for this
        // sample; a nonzero clear header forces subsample data too, so the clear bytes can be
        // described.
        boolean hasSubsamples = fragment.hasSubsampleTable && fragment.subsampleFlags[index];
        boolean writeSubsamples = hasSubsamples || clearHeaderSize != 0;
        // Bit 0x80 marks that subsample data follows and the low bits hold the IV size. Example:
        // an 8-byte IV with subsamples gives 0x88.
        signalByte.data[0] = (byte) ((writeSubsamples ? 128 : 0) | ivSize);
        signalByte.setPosition(0);
        output.sampleData(signalByte, 1, 1);
        output.sampleData(ivData, ivSize, 1);
        if (!writeSubsamples) {
            // Signal byte plus IV, e.g. 1 + 16 = 17 for a 16-byte IV.
            return ivSize + 1;
        }
        if (!hasSubsamples) {
            // A single subsample: clearHeaderSize clear bytes followed by sampleSize encrypted bytes.
            scratch.resize(8);
            // Bytes 0-1 are the big-endian count 1, bytes 2-3 the clear size and bytes 4-7 the
            // encrypted size, so clearHeaderSize must fit in 16 bits; the result counts signal
            // byte, IV and these 8 bytes, e.g. 16 + 9 = 25.
            byte[] data = scratch.data;
            data[0] = 0;
            data[1] = 1;
            data[2] = (byte) (clearHeaderSize >> 8 & 0xff);
            data[3] = (byte) (clearHeaderSize & 0xff);
            data[4] = (byte) (sampleSize >> 24 & 0xff);
            data[5] = (byte) (sampleSize >> 16 & 0xff);
            data[6] = (byte) (sampleSize >> 8 & 0xff);
            data[7] = (byte) (sampleSize & 0xff);
            output.sampleData(scratch, 8, 1);
            ivSize += 9;
            return ivSize;
        }
        ParsableBuffer subsampleData = fragment.encryptionData;
        // The count is peeked and then stepped back over, so the copied table includes its own
        // 2-byte count; each entry takes 6 bytes. Example: 2 subsamples give 2 * 6 + 2 = 14 bytes.
        int subsampleCount = subsampleData.readUnsignedShort();
        subsampleData.skip(-2);
        int length = subsampleCount * 6 + 2;
        if (clearHeaderSize != 0) {
            scratch.resize(length);
            byte[] data = scratch.data;
            subsampleData.readBytes(data, 0, length);
            // Only the first entry's clear count grows by the clear header. Example: 10 clear
            // bytes and a header of 5 become 15.
            int clearBytes = ((data[2] & 0xff) << 8 | data[3] & 0xff) + clearHeaderSize;
            data[2] = (byte) (clearBytes >> 8 & 0xff);
            data[3] = (byte) (clearBytes & 0xff);
        } else {
            // With no clear header the table is streamed straight from the encryption data buffer,
            // which advances that buffer past it.
            scratch = subsampleData;
        }
        output.sampleData(scratch, length, 1);
        return ivSize + 1 + length;
    }

    /**
     * Clears per-fragment progress and leaves inFragment false, so later flags and indexing come
     * from the sample table.
     */
    public void reset() {
        FragmentState fragment = this.fragment;
        fragment.runCount = 0;
        fragment.nextDecodeTime = 0L;
        fragment.nextDecodeTimeSet = false;
        fragment.hasSubsampleTable = false;
        fragment.encryptionDataPending = false;
        fragment.encryptionBox = null;
        sampleIndex = 0;
        runIndex = 0;
        sampleInRun = 0;
        firstSampleToOutput = 0;
        inFragment = false;
    }
}
