/* Stands for CameraX core internals (not served): CameraPair = a camera with its info. */
package unnamed

class CameraPair(@JvmField val camera: CameraUnit, @JvmField val info: CameraInfoRef)
