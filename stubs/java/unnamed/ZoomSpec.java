/* Stands for CameraX's CameraControl as a camera session hands it out for zoom (not served); ZoomCallback sets the ratio. */
package unnamed;

public interface ZoomSpec {
}
