/* Stands for CameraX core internals (not served): ValueMapper = Function. */
package unnamed

interface ValueMapper
