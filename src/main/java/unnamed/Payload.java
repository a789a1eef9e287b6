/*
 * Immutable record of bytes, names and a range, with three mutable extras (width bounds and a
 * tag).
 */
package unnamed;

import java.util.ArrayList;

public final class Payload {
    public final byte[] bytes;
    public final String name;
    public final ArrayList entries;
    public final String title;
    public final int offset;
    public final int length;
    public final byte flags;

    public Integer minWidth;
    public Integer maxWidth;
    public Object tag;

    public Payload(byte[] bytes, String name, ArrayList entries, String title, int offset, int length, int flags) {
        this.bytes = bytes;
        this.name = name;
        this.entries = entries;
        this.title = title;
        this.offset = offset;
        this.length = length;
        // Narrowing keeps the low eight bits, so 300 is stored as 44.
        this.flags = (byte)flags;
    }

    public Payload(String name, String title, byte[] bytes) {
        // Argument order differs from the full constructor: entries becomes null, offset and
        // length become -1, and flags becomes 0.
        this(bytes, name, null, title, -1, -1, 0);
    }

}
