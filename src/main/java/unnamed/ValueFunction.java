package unnamed;

/**
 * A one-argument function, as the uniffi helpers take it.
 */
public interface ValueFunction {
    Object apply(Object value);
}
