package unnamed;

/**
 * Kotlin's kotlin.Function, the mark every function type and function reference carries.
 */
public interface zo1 extends kotlin.Function<Object> {
}
