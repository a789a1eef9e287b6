package unnamed;

/**
 * Produces a value when called, as the uniffi trait-call helpers take it.
 */
public interface ValueSupplier {
    Object get();
}
