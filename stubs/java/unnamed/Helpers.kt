/* Stands for CameraX core internals (not served): Helpers = CameraUseCaseAdapter.generateCameraId. */
package unnamed

object Helpers {
    /** The adapter's id: the primary camera's, joined with the secondary's when there is one. */
    @JvmStatic
    fun identifierFor(primary: CameraInfoRef, secondary: CameraInfoRef?): String =
        if (secondary == null) primary.identifier.toString() else "${primary.identifier}+${secondary.identifier}"
}
