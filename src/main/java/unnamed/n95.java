package unnamed;

/** x75 (Kotlin's Unit) under the other name the files use; both name this one instance. */
public final class n95 extends x75 {
    public static final n95 a = new n95();

    private n95() {
    }
}
