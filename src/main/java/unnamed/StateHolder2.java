package unnamed;

public interface StateHolder2 {

    /**
     * The value is untyped, so callers must agree on what is stored.
     */
    void setValue(final Object value);

    CoroutineContext2 getFlow();
}
