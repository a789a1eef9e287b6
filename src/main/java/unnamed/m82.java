package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null-safe equality (Intrinsics.areEqual) as the shrunk files call it: d. Also Compose's
 * Spacer (k(composer, modifier): an empty node) and a cached icon (the field k, set by its user).
 */
public final class m82 {
    private m82() {
    }

    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static k22 k;

    public static void k(Composer composer, Modifier modifier) {
        composer.emit().setModifier(modifier);
    }
}
