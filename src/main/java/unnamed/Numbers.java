package unnamed;

/** Equality of two packed values (Kotlin's inline value classes compare their longs). */
public final class Numbers {
    private Numbers() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
