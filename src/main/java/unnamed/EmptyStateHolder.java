/*
 * State provider with no entries: lookups return null or the given fallback, the map is empty, the
 * timestamp is 0 and isEmpty is always true.
 */
package unnamed;

import java.util.Map;

public final class EmptyStateHolder implements StateProvider {
    public StateRecord state;

    @Override
    public final long timestamp() {
        return 0L;
    }

    @Override
    public final Object withDefault(StateKey key, FallbackValue input) {
        // A null key throws NullPointerException even though the key is never used.
        key.getClass();
        return input;
    }

    @Override
    public final Object find(StateKey key) {
        key.getClass();
        return null;
    }

    @Override
    public final Object getByClass(Class cls) {
        return null;
    }

    @Override
    public final StateRecord getState() {
        return this.state;
    }

    @Override
    public final Map asMap() {
        return EmptyMapHolder.INSTANCE;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }
}
