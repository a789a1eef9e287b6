package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's one-argument function type.
 */
public interface zo1 extends Function1 {
}
