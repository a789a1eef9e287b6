/*
 * Stands for CameraX's CameraInfo with its zoom control (not served): one camera of the device, its
 * lens facing and largest digital zoom read from CameraCharacteristics, and its zoom ratio as data.
 */
package unnamed;

public final class CameraDetails implements CameraInfoBase {
    public final String id;
    public final int lensFacing;
    public final Controls controls;

    CameraDetails(String id, int lensFacing, float maxZoom) {
        this.id = id;
        this.lensFacing = lensFacing;
        this.controls = new Controls(maxZoom);
    }

    @Override
    public String getCameraId() {
        return id;
    }

    @Override
    public String toString() {
        return "Camera@" + id + "(facing=" + lensFacing + ")";
    }

    public static final class Controls {
        public final float maxZoom;
        private final ObservableData zoomData = new ObservableData();

        Controls(float maxZoom) {
            this.maxZoom = maxZoom;
            zoomData.postValue(1.0f);
        }

        public ObservableData getZoomData() {
            return zoomData;
        }

        /** Clamps the ratio to 1..maxZoom and publishes it; returns the ratio applied. */
        public float setZoomRatio(float ratio) {
            float applied = Math.max(1.0f, Math.min(maxZoom, ratio));
            zoomData.postValue(applied);
            return applied;
        }
    }
}
