package unnamed;

/** String and hash templates as the shrunk files call them. */
public final class qr4 {
    private qr4() {
    }

    /** Folds text into a running hash: (hash + text's hash) * factor. */
    public static int c(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }

    /** The builder's text with value and then end appended. */
    public static String e(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
