/* Stands for CameraX's CameraControl.setZoomRatio (not served), under the names the camera screen calls it by. */
package unnamed;

public interface ZoomCallback extends ZoomSpec {
    float setZoomRatio(float ratio);

    default void setZoom(float ratio) {
        setZoomRatio(ratio);
    }

    default void onZoomChanged(float ratio) {
        setZoomRatio(ratio);
    }
}
