package unnamed;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

/** The start of a sequence write: the size as a 4-byte int, then the items through the iterator. */
public final class SequenceWriting {
    private SequenceWriting() {
    }

    public static Iterator start(List value, ByteBuffer buf) {
        return ListArgs.writeSizeAndIterate(value, buf);
    }
}
