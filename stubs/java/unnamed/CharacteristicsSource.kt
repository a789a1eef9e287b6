/* Stands for camera2-pipe (not served): CharacteristicsSource = CameraMetadata.get. */
package unnamed

import android.hardware.camera2.CameraCharacteristics

interface CharacteristicsSource {
    fun <T> get(key: CameraCharacteristics.Key<T>): T?
}
