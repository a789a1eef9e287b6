package unnamed;

import kotlin.text.CharsKt;

/** Kotlin's radix check as the shrunk files call it: p. */
public final class fr2 {
    private fr2() {
    }

    public static int p(int radix) {
        return CharsKt.checkRadix(radix);
    }

    /** Cached material icons (Edit, ExitToApp), set by their user. */
    public static k22 i;
    public static k22 j;
}
