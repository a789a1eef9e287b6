/*
 * Mutable holder of a byte array with its flags, limit, write, read and mark positions.
 */
package unnamed;

public final class BufferState {
    public int flags;
    public int limit;
    public int writePos;
    public int readPos;
    public int mark;
    public byte[] data;
}
