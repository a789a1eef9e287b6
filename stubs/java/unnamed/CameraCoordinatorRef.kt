/* Stands for CameraX core internals (not served): CameraCoordinatorRef = CameraCoordinator. */
package unnamed

class CameraCoordinatorRef
