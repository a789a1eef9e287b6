/*
 * Stands for CameraX's CameraXConfig (not served): the process-wide camera options. Its
 * OPTION_CAMERA_SELECTOR limits which cameras CameraX opens at all.
 */
package unnamed;

public final class CameraConfig {
    public static final String OPTION_CAMERA_SELECTOR = "camerax.core.appConfig.availableCamerasLimiter";

    public OptionsBundle config = OptionsBundle.from(new MutableOptions());

    /** The limiter, or null when every camera may be used. */
    public LensSelector camerasLimiter() {
        return (LensSelector) config.get(OPTION_CAMERA_SELECTOR);
    }
}
