package unnamed;

import java.util.List;

/** Kotlin's sum over a list of ULong boxes (wrapping at 64 bits, as unsigned addition does). */
public final class SizeSums {
    private SizeSums() {
    }

    public static long sum(List sizes) {
        long total = 0L;
        for (Object size : sizes) {
            total += ((ULong) size).X;
        }
        return total;
    }
}
