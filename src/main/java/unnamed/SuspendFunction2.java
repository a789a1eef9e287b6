package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's two-argument function (a suspend lambda takes its receiver and its continuation). The
 * files give it as invoke or apply; each default passes on to the other.
 */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }

    default Object apply(Object first, Object second) {
        return invoke(first, second);
    }
}
