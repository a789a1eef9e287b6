/* Stands for CameraX core internals (not served): ResultCallback = a result callback. */
package unnamed

interface ResultCallback
