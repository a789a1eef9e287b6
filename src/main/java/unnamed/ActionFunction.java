package unnamed;

/**
 * A single-argument function whose argument and result are both untyped: Kotlin's Function1, given
 * as apply or invoke, each passing on to the other.
 */
public interface ActionFunction extends zo1 {

    default Object apply(Object p0) {
        return invoke(p0);
    }

    @Override
    default Object invoke(Object p0) {
        return apply(p0);
    }
}
