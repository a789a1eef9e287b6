/* Stands for CameraX's Camera interface (not served): a bound camera's info and control. */
package unnamed;

public interface CameraHandle {
    CameraInfoHolder info();

    CameraControlHolder control();

    /** Its control as a zoom target (the camera screen's two names for getCameraControl). */
    default ZoomSpec getZoomSpec() {
        return control();
    }

    default ZoomSpec zoomTarget() {
        return control();
    }
}
