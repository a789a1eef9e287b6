/* Stand-in: a name of Compose's MutableState (SnapshotMutableState is it) as the account pages hold their chosen account in; set = setValue. */
package unnamed;

public interface AccountInfo extends MutableValue {
    default void set(Object value) {
        setValue(value);
    }
}
