package unnamed;

/**
 * Kotlin's Unit as the shrunk files name it (kotlin.Unit is final): the one value of a call that
 * gives nothing back. n95, the other name for it, holds the same instance.
 */
public class x75 {
    public static final x75 a = n95.a;

    x75() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
