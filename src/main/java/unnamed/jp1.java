package unnamed;

import kotlin.reflect.KCallable;

/** Kotlin's KFunction as the shrunk files name it: a callable that is a function. */
public interface jp1 extends KCallable {
}
