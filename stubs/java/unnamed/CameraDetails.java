/*
 * Stands for CameraX's CameraInfo with its zoom control (not served): one camera of the device, its
 * characteristics with the lens facing and largest digital zoom read from them, and its zoom ratio as data.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraDetails implements CameraInfoBase, CameraDescriptor, CharacteristicsSource {
    public final String id;
    public final int lensFacing;
    public final CameraControlHolder controls;
    private final CameraCharacteristics characteristics;

    CameraDetails(String id, CameraCharacteristics characteristics, int lensFacing, float maxZoom) {
        this.id = id;
        this.characteristics = characteristics;
        this.lensFacing = lensFacing;
        this.controls = new CameraControlHolder(maxZoom);
    }

    @Override
    public String getCameraId() {
        return id;
    }

    @Override
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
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
