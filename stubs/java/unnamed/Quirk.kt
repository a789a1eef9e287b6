/* Stands for CameraX core internals (not served): Quirk = Quirk. */
package unnamed

interface Quirk
