/* Stands for CameraX's CameraInfoInternal (not served): what a bound camera reports about itself. */
package unnamed;

public interface CameraInfoBase {
    String getCameraId();
}
