package unnamed;

import java.util.List;

/** Small helpers the files share. wrap makes a one-item list (Kotlin's listOf). */
public class DimensionUtil {
    public static List wrap(Object item) {
        return kotlin.collections.CollectionsKt.listOf(item);
    }

    /** Compose's updateChangedFlags (see ComposeFlags) under the names some files call. */
    public static int changedFlags(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }

    public static int K(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }
}
