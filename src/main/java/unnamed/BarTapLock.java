/*
 * Keeps the camera screen's rows from starting a hold while one of its bar buttons (switch camera,
 * zoom) is being tapped: the button locks it for its tap.
 */
package unnamed;

public final class BarTapLock {
    public boolean locked;
}
