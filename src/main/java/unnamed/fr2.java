package unnamed;

import kotlin.text.CharsKt;

/** Kotlin's radix check as the shrunk files call it: p. */
public final class fr2 {
    private fr2() {
    }

    public static int p(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
