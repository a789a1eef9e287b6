/* Stands for camera2-pipe (not served): CameraCharacteristicsHolder = a holder of camera metadata. */
package unnamed

class CameraCharacteristicsHolder(@JvmField val characteristics: CameraDescriptor)
