/* Stand-in: a name of Compose's MutableState (see SnapshotState). */
package unnamed;

public interface MutableValue {
    Object getValue();

    void setValue(Object value);
}
