package unnamed;

/** The steps of a Kotlin data class's hashCode and toString, under the name some files call. */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** Adds value to the running hash, then multiplies by factor. */
    public static int hashStep(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    /** The builder's text with the last value and then end appended. */
    public static String appendLast(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
