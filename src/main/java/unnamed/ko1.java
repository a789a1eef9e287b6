package unnamed;

/** Kotlin's Function1 as the shrunk files give it: c(p) is its invoke. */
public interface ko1 extends Action1, ActionFunction {
    Object c(Object p);

    @Override
    default Object invoke(Object p) {
        return c(p);
    }
}
