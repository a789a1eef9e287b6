/*
 * Each mixer adds one field's hash to the running value and multiplies by the factor, wrapping
 * silently on int overflow; a generated hashCode feeds each result into the next call.
 */
package unnamed;

/** The steps of a generated hashCode/toString: add a field's hash, then multiply by the factor. */
public class HashUtil {
    /**
     * The value comes first here, as in combine; mixInt(5, 1, 31) gives (1 + 5) * 31 = 186.
     */
    public static int mixInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mix(int hash, int factor, boolean value) {
        return mixBoolean(hash, factor, value);
    }

    /**
     * A null value throws NullPointerException, as in mixObject.
     */
    public static int mixString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixObject(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int combine(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static String finish(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
