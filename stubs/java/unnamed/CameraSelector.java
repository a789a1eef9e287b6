/* Stands for CameraX's CameraSelector constants (not served), under the name the application uses. */
package unnamed;

public final class CameraSelector extends LensSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(0);
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(1);

    private CameraSelector(int lensFacing) {
        super(lensFacing);
    }
}
