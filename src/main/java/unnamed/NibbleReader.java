/*
 * Reads samples from a ParsableBuffer at 8, 16 or 4 bits each, as chosen by bitSize. For 4-bit
 * samples one byte is split across two calls, with nibbleToggle and pendingByte carrying the
 * second half.
 */
package unnamed;

public final class NibbleReader implements SampleSource {
    public ParsableBuffer source;
    public int index;
    public int bitSize;
    public int nibbleToggle;
    public short pendingByte;

    @Override
    public final int getState() {
        return -1;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final int readNibble() {
        ParsableBuffer buffer = this.source;
        int size = this.bitSize;
        if(size == 8) {
            return buffer.readByte();
        }
        if(size == 16) {
            return buffer.readShort();
        }

        // 4-bit samples: each byte holds two values, high nibble first.
        int nibbleToggle = this.nibbleToggle;
        this.nibbleToggle = nibbleToggle + 1;
        // An even count reads a new byte and returns its high nibble; an odd count returns the low
        // nibble of the saved byte. For example, byte 0xA7 gives 10 and then 7.
        if(nibbleToggle % 2 == 0) {
            int value = buffer.readByte();
            this.pendingByte = (short) value;
            return (value & 0xF0) >> 4;
        }
        return this.pendingByte & 15;
    }
}
