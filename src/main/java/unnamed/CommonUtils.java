package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-safe equality and Compose's RectangleShape under the names YoListKt calls. */
public final class CommonUtils {
    public static final Object RECTANGLE = DefaultShapes.RECTANGLE;

    private CommonUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
