package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A single-argument function whose argument and result are both untyped: Kotlin's Function1, given
 * as apply or invoke, each passing on to the other.
 */
public interface ActionFunction extends zo1, Function1<Object, Object> {

    default Object apply(Object p0) {
        return invoke(p0);
    }

    @Override
    default Object invoke(Object p0) {
        return apply(p0);
    }
}
