/*
 * Checked exception carrying a message and a cause, passed straight to Exception.
 */
package unnamed;

public final class ContextualException extends Exception {
    public ContextualException(String string, Throwable throwable) {
        super(string, throwable);
    }
}
