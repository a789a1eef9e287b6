package unnamed;

/** Shared helpers and constants under the name the files call. */
public final class Constants {
    private Constants() {
    }

    /** a / b rounded up (Media3's Util.ceilDivide). */
    public static int ceilDivide(int numerator, int denominator) {
        return Math.ceilDiv(numerator, denominator);
    }
}
