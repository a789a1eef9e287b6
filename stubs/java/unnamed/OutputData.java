/* Stands for androidx.work.Data (WorkManager, not served): the key/value output of a finished worker. */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class OutputData {
    public static final OutputData EMPTY = new OutputData(Collections.emptyMap());

    public final Map<String, Object> values;

    public OutputData(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    @Override
    public boolean equals(Object o) {
        // Array values compare by reference here, unlike WorkManager's Data, which compares arrays
        // by content.
        return o instanceof OutputData other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Data " + values;
    }
}
