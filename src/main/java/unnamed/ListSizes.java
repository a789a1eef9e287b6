package unnamed;

import java.util.List;

/** Kotlin's sum over a list of ULong boxes (wrapping at 64 bits, as unsigned addition does). */
public final class ListSizes {
    private ListSizes() {
    }

    public static long sumOfULongs(List sizes) {
        long total = 0L;
        for (Object size : sizes) {
            total += ((ULong) size).X;
        }
        return total;
    }
}
