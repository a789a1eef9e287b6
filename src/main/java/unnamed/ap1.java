package unnamed;

/** Kotlin's Function3 as the shrunk files give it: f(a, b, c) is its invoke (a composable content lambda: scope, composer, changed). */
public interface ap1 extends ContentFunction {
    Object f(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return f(first, second, third);
    }
}
