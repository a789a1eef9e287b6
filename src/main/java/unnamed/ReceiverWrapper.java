/*
 * Context element that only forwards its key to BaseContextElement.
 */
package unnamed;

public final class ReceiverWrapper extends BaseContextElement {
    public ReceiverWrapper(final ContextKey key) {
        super(key);
    }
}
