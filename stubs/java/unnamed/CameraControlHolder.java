/* Stands for CameraX's CameraControl with its zoom (not served): sets a camera's zoom ratio, published as ZoomInfo data. */
package unnamed;

public final class CameraControlHolder implements ZoomCallback {
    public final float maxZoom;
    private final ObservableData zoomData = new ObservableData();

    CameraControlHolder(float maxZoom) {
        this.maxZoom = maxZoom;
        zoomData.postValue(new ZoomInfo(1.0f, 1.0f, maxZoom));
    }

    public ObservableData getZoomData() {
        return zoomData;
    }

    /** Clamps the ratio to 1..maxZoom and publishes it; returns the ratio applied. */
    @Override
    public float setZoomRatio(float ratio) {
        float applied = Math.max(1.0f, Math.min(maxZoom, ratio));
        zoomData.postValue(new ZoomInfo(applied, 1.0f, maxZoom));
        return applied;
    }
}
