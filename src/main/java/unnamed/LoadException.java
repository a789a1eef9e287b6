/*
 * Base checked exception that passes only the message on; kind is unused.
 */
package unnamed;

public abstract class LoadException extends Exception {

    public LoadException(String kind, String message) {
        super(message != null ? message.toString() : null);
    }
}
