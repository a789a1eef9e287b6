package unnamed;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

/** A boxed ULong (data holds its bits), and the size-then-items start of a sequence write. */
public final class ListArgs extends ULong {
    public final long data;

    public ListArgs(long value) {
        super(value);
        this.data = value;
    }

    public static ListArgs box(long value) {
        return new ListArgs(value);
    }

    /** Writes the list's size as a 4-byte int and hands back the iterator over its items. */
    public static Iterator writeSizeAndIterate(List value, ByteBuffer buf) {
        buf.putInt(value.size());
        return value.iterator();
    }
}
