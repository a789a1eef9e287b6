/* Stands for androidx.lifecycle.Observer (not served): told each new value of the data it observes. */
package unnamed;

public interface MapKey {
    void onChanged(Object value);
}
