package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's () -> Any? (a Function0). The files implement and call it under several method names;
 * each default passes on to the next, round to invoke, so whichever one a class gives is the one
 * every name reaches.
 */
public interface Task extends Function0<Object> {
    @Override
    default Object invoke() {
        return run();
    }

    default Object run() {
        return call();
    }

    default Object call() {
        return getValue();
    }

    default Object getValue() {
        return get();
    }

    default Object get() {
        return invoke();
    }
}
