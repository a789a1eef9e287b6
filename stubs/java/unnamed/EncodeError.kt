/* Stands for CameraX video's Recorder internals (not served): EncodeError = EncodeException. */
package unnamed

class EncodeError(@JvmField val code: Int, @JvmField val message: String?, @JvmField val cause: Throwable?)
