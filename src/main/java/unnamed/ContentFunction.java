package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Kotlin's three-argument function (a composable content lambda takes its scope, the composer
 * and the changed flags). The files give it as invoke or apply; each default passes on to the
 * other.
 */
public interface ContentFunction extends Function3<Object, Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second, Object third) {
        return apply(first, second, third);
    }

    default Object apply(Object first, Object second, Object third) {
        return invoke(first, second, third);
    }
}
