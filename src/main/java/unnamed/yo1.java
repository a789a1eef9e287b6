package unnamed;

/** Kotlin's Function2 as the shrunk files give it: g(a, b) is its invoke. */
public interface yo1 extends SuspendFunction2 {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}
