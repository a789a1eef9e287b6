package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's (Any?) -> Any? (a Function1). */
public interface Action1 extends Function1<Object, Object> {
}
