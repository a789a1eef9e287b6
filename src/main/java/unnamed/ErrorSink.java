/* Where the camera screen reports a failure to the user. */
package unnamed;

public interface ErrorSink {
    void show(String message);
}
