/* Stands for CameraX core internals (not served): LifecycleRef = the lifecycle a use case group follows. */
package unnamed

class LifecycleRef
