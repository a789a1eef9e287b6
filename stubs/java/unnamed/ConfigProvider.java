/* Stands for CameraX's CameraXConfig.Provider (not served): the application hands CameraX its configuration. */
package unnamed;

public interface ConfigProvider {
    CameraConfig getCameraXConfig();
}
