/*
 * Stands for CameraX's CameraInfo with its zoom control (not served): one camera of the device, its
 * lens facing and largest digital zoom read from CameraCharacteristics, and its zoom ratio as data.
 */
package unnamed;

public final class CameraDetails implements CameraInfoBase {
    public final String id;
    public final int lensFacing;
    public final CameraControlHolder controls;

    CameraDetails(String id, int lensFacing, float maxZoom) {
        this.id = id;
        this.lensFacing = lensFacing;
        this.controls = new CameraControlHolder(maxZoom);
    }

    @Override
    public String getCameraId() {
        return id;
    }

    /** The zoom ratio as data (ZoomInfo values). */
    public ObservableData zoomState() {
        return controls.getZoomData();
    }

    @Override
    public String toString() {
        return "Camera@" + id + "(facing=" + lensFacing + ")";
    }
}
