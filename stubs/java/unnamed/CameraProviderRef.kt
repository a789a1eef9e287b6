/* Stands for CameraX core internals (not served): CameraProviderRef = the camera provider. */
package unnamed

class CameraProviderRef
