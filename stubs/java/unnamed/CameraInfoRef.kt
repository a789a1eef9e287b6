/* Stands for CameraX core internals (not served): CameraInfoRef = CameraInfoInternal. */
package unnamed

class CameraInfoRef(@JvmField val identifier: Any)
