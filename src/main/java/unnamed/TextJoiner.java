package unnamed;

/** A Kotlin string template of five parts, under the name some files call. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
