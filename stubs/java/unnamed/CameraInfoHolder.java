/* Stands for CameraX's CameraInfo as a bound camera hands it out (not served). */
package unnamed;

public final class CameraInfoHolder {
    public final CameraDetails cameraInfo;

    CameraInfoHolder(CameraDetails cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public int lensFacing() {
        return cameraInfo.lensFacing;
    }
}
