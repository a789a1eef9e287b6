package unnamed;

import java.util.List;

/** Small helpers the files share. wrap makes a one-item list (Kotlin's listOf). */
public class DimensionUtil {
    public static List wrap(Object item) {
        return kotlin.collections.CollectionsKt.listOf(item);
    }
}
