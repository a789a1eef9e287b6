/*
 * A serializable, mutable holder whose toString goes through StringBuilder.append, so a null value
 * prints as "null" and not an exception.
 */
package unnamed;

import java.io.Serializable;

public final class ValueWrapper implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        Object current = this.value;
        StringBuilder builder = new StringBuilder();
        builder.append(current);
        return builder.toString();
    }
}
