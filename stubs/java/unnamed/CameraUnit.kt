/* Stands for CameraX core internals (not served): CameraUnit = CameraInternal. */
package unnamed

class CameraUnit(@JvmField val info: CameraInfoRef)
