package unnamed;

import kotlin.text.CharsKt;

/** Kotlin's radix check: a radix outside 2..36 is refused. */
public final class CharChecks {
    private CharChecks() {
    }

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
