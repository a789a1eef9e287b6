/* Stands for CameraX's CameraUnavailableException (not served): a camera that cannot take a session. */
package unnamed;

public final class CameraAccessError extends RuntimeException {
    public CameraAccessError(String message) {
        super(message);
    }
}
