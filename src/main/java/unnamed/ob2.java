package unnamed;

import kotlin.jvm.internal.FunctionBase;

/** Kotlin's FunctionBase as the shrunk files give it: b() is its arity. */
public interface ob2 extends FunctionBase<Object> {
    int b();

    @Override
    default int getArity() {
        return b();
    }
}
