package unnamed;

/**
 * The text of an unknown call status: the prefix and then the code.
 */
public final class StatusText {
    private StatusText() {
    }

    public static String withCode(byte code, String prefix) {
        return prefix + code;
    }
}
