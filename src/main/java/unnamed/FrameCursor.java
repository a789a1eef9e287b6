/*
 * Steps through values read from reader, updating offset whenever index reaches a checkpoint read
 * from lookahead.
 */
package unnamed;

public final class FrameCursor {
    public int size;
    public int index;
    public int offset;
    public long nextValue;
    public boolean useFirst;
    public ParsableBuffer reader;
    public ParsableBuffer lookahead;
    public int nextCheckpoint;
    public int remaining;

    public final boolean advance() {
        ParsableBuffer lookahead = this.lookahead;
        if (++index == size) {
            return false;
        }
        boolean useFirst = this.useFirst;
        ParsableBuffer reader = this.reader;
        nextValue = useFirst ? reader.readWideValue()
                : reader.readNarrowValue();
        if (index == nextCheckpoint) {
            offset = lookahead.readIntValue();
            lookahead.skipBytes(4);
            // Each lookahead entry gives an offset, four skipped bytes and the next checkpoint as
            // a one-based index, so a stored 5 makes index 4 the next checkpoint. After the last
            // one, -1 never matches.
            nextCheckpoint = --remaining > 0
                    ? lookahead.readIntValue() - 1 : -1;
        }
        return true;
    }
}
