/*
 * Lookup contract that maps times in microseconds to chunk indices and chunk indices to offsets.
 */
package unnamed;

import java.util.ArrayList;

public interface TimeIndex {
    ArrayList findRanges(long startTimeUs);

    int count();

    int indexOf(long timeUs);

    long offsetOf(int chunkIndex);
}
